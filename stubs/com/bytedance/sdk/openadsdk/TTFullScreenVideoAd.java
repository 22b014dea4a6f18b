// Stand-in for the CSJ (Pangle China) ad SDK, which no registry here serves: only the members the app uses.
// Showing plays it through: show, video complete, close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener pListener;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener pListener) {
        this.pListener = pListener;
    }

    public void showFullScreenVideoAd(Activity pActivity) {
        // The activity is ignored and nothing is shown on screen; only the callbacks are replayed.
        TTAdSdk.later(() -> {
            pListener.onAdShow();
            pListener.onVideoComplete();
            pListener.onAdClose();
        }, 0);
    }
}
