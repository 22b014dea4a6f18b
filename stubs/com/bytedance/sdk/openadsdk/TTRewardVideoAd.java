// Stand-in for the CSJ (Pangle China) ad SDK, which no registry here serves: only the members the app uses.
// Showing plays it through: show, video complete, reward verified, close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean bRewardVerify, int iRewardAmount, String sRewardName, int iErrorCode, String sErrorMsg);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener pListener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener pListener) {
        this.pListener = pListener;
    }

    public void showRewardVideoAd(Activity pActivity) {
        TTAdSdk.later(() -> {
            pListener.onAdShow();
            pListener.onVideoComplete();
            // The reward amount is always 0 and the name is empty, where the SDK reports the
            // reward configured for the slot.
            pListener.onRewardVerify(true, 0, "", 0, "");
            pListener.onAdClose();
        }, 0);
    }
}
