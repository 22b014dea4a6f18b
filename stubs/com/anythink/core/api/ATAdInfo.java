// Stand-in for the AnyThink (TopOn) ad SDK, which no registry here serves: only the members the app uses.
package com.anythink.core.api;

public class ATAdInfo {
    private final String sPlacementId;

    public ATAdInfo(String sPlacementId) {
        this.sPlacementId = sPlacementId;
    }

    @Override
    public String toString() {
        return "ATAdInfo placementId:" + sPlacementId;
    }
}
