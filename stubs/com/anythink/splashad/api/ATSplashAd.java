// Stand-in for the AnyThink (TopOn) ad SDK, which no registry here serves: only the members the app uses.
// The constructor loads and shows: later on the main looper a view is put in the container, then
// a tick each second of the countdown, then dismissed. A blank placement id fails instead.
package com.anythink.splashad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.AdError;

public class ATSplashAd {
    private static final long COUNTDOWN_MILLIS = 5000;

    /**
     * pRequestInfo is ignored here; the SDK uses it to describe a fallback ad source for the
     * request.
     */
    public ATSplashAd(Context pContext, ViewGroup pContainer, String sPlacementId, ATMediationRequestInfo pRequestInfo, ATSplashAdListener pListener) {
        this(pContext, pContainer, sPlacementId, pListener);
    }

    public ATSplashAd(Context pContext, ViewGroup pContainer, String sPlacementId, ATSplashAdListener pListener) {
        Handler pHandler = new Handler(Looper.getMainLooper());
        ATAdInfo pInfo = new ATAdInfo(sPlacementId);
        pHandler.post(() -> {
            if (sPlacementId.trim().isEmpty()) {
                pListener.onNoAdError(new AdError(sPlacementId));
                return;
            }
            pListener.onAdLoaded();
            View pView = new View(pContext);
            pView.setBackgroundColor(0xFF2E7D32);
            pContainer.addView(pView);
            pListener.onAdShow(pInfo);
            for (long t = 0; t < COUNTDOWN_MILLIS; t += 1000) {
                long lLeft = COUNTDOWN_MILLIS - t;
                pHandler.postDelayed(() -> pListener.onAdTick(lLeft), t);
            }
            pHandler.postDelayed(() -> pListener.onAdDismiss(pInfo), COUNTDOWN_MILLIS);
        });
    }
}
