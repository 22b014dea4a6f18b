// Stand-in for the AnyThink (TopOn) ad SDK, which no registry here serves: only the members the app uses.
package com.anythink.network.toutiao;

import com.anythink.core.api.ATMediationRequestInfo;

public class TTATRequestInfo extends ATMediationRequestInfo {
    /**
     * All three arguments are dropped here, unlike the SDK, which keeps them for the request.
     */
    public TTATRequestInfo(String sAppId, String sSlotId, boolean bIsPersonalized) {
    }
}
