// Stand-in for the AnyThink (TopOn) ad SDK, which no registry here serves: only the members the app uses.
package com.anythink.core.api;

public abstract class ATMediationRequestInfo {
    protected String sAdSourceId;

    public void setAdSourceId(String sAdSourceId) {
        this.sAdSourceId = sAdSourceId;
    }
}
