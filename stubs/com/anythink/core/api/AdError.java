// Stand-in for the AnyThink (TopOn) ad SDK, which no registry here serves: only the members the app uses.
package com.anythink.core.api;

/**
 * Holds only a text built from the placement id; the SDK's AdError also carries error codes.
 */
public class AdError {
    private final String sDesc;

    /** Fails a load whose placement id is blank, naming it. */
    public AdError(String sPlacementId) {
        this.sDesc = "no ad for blank placement id '" + sPlacementId + "'";
    }

    @Override
    public String toString() {
        return "AdError " + sDesc;
    }
}
