// Stand-in for the CSJ (Pangle China) ad SDK, which no registry here serves: only the members the app uses.
// Once its listener is set, the splash view is shown and times out after its countdown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd {
    private static final long COUNTDOWN_MILLIS = 5000;

    public interface AdInteractionListener {
        void onAdClicked(View pView, int iType);

        void onAdShow(View pView, int iType);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final View pSplashView;

    TTSplashAd(Context pContext) {
        pSplashView = new View(pContext);
        pSplashView.setBackgroundColor(0xFF1565C0);
    }

    public View getSplashView() {
        return pSplashView;
    }

    public void setSplashInteractionListener(AdInteractionListener pListener) {
        // onAdShow fires whether or not the splash view was ever added to a layout.
        TTAdSdk.later(() -> pListener.onAdShow(pSplashView, 0), 0);
        TTAdSdk.later(pListener::onAdTimeOver, COUNTDOWN_MILLIS);
    }
}
