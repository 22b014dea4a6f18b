// Stand-in for the AnyThink (TopOn) ad SDK, which no registry here serves: only the members the app uses.
package com.anythink.network.gdt;

import com.anythink.core.api.ATMediationRequestInfo;

public class GDTATRequestInfo extends ATMediationRequestInfo {
    /**
     * Both arguments are dropped here, unlike the SDK, which keeps them for the request.
     */
    public GDTATRequestInfo(String sAppId, String sUnitId) {
    }
}
