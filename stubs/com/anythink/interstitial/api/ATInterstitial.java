// Stand-in for the AnyThink (TopOn) ad SDK, which no registry here serves: only the members the app uses.
// load calls back later on the main looper; a loaded ad is ready until shown, and show plays it
// through: show, close.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final String sPlacementId;
    private ATInterstitialListener pListener;
    private boolean bReady = false;

    public ATInterstitial(Context pContext, String sPlacementId) {
        this.sPlacementId = sPlacementId;
    }

    public void setAdListener(ATInterstitialListener pListener) {
        this.pListener = pListener;
    }

    public boolean isAdReady() {
        return bReady;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            bReady = !sPlacementId.trim().isEmpty();
            if (bReady) {
                pListener.onInterstitialAdLoaded();
            } else {
                pListener.onInterstitialAdLoadFail(new AdError(sPlacementId));
            }
        });
    }

    /**
     * The activity is ignored and nothing appears on screen; only the callbacks stand in for the
     * full-screen ad the SDK would show.
     */
    public void show(Activity pActivity) {
        if (!bReady) {
            return;
        }
        bReady = false;
        ATAdInfo pInfo = new ATAdInfo(sPlacementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            pListener.onInterstitialAdShow(pInfo);
            pListener.onInterstitialAdClose(pInfo);
        });
    }
}
