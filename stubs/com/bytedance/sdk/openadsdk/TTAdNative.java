// Stand-in for the CSJ (Pangle China) ad SDK, which no registry here serves: only the members the app uses.
// Each load calls back later on the main looper: a code id loads, a blank one fails naming it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

public class TTAdNative {
    private static final int ERROR_CODE_BLANK_CODE_ID = -1;

    public interface SplashAdListener {
        void onError(int iCode, String sMsg);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd pAd);
    }

    public interface RewardVideoAdListener {
        void onError(int iCode, String sMsg);

        void onRewardVideoAdLoad(TTRewardVideoAd pAd);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int iCode, String sMsg);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd pAd);

        void onFullScreenVideoCached();
    }

    public interface NativeExpressAdListener {
        void onError(int iCode, String sMsg);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> tAds);
    }

    private final Context pContext;

    TTAdNative(Context pContext) {
        this.pContext = pContext;
    }

    /**
     * iTimeoutMillis is ignored and onTimeout is never called, whereas the SDK calls it when
     * loading outlasts the timeout.
     */
    public void loadSplashAd(AdSlot pSlot, SplashAdListener pListener, int iTimeoutMillis) {
        load(pSlot, pListener::onError, () -> pListener.onSplashAdLoad(new TTSplashAd(pContext)));
    }

    public void loadRewardVideoAd(AdSlot pSlot, RewardVideoAdListener pListener) {
        load(pSlot, pListener::onError, () -> {
            pListener.onRewardVideoAdLoad(new TTRewardVideoAd());
            pListener.onRewardVideoCached();
        });
    }

    public void loadFullScreenVideoAd(AdSlot pSlot, FullScreenVideoAdListener pListener) {
        load(pSlot, pListener::onError, () -> {
            pListener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            pListener.onFullScreenVideoCached();
        });
    }

    public void loadBannerExpressAd(AdSlot pSlot, NativeExpressAdListener pListener) {
        load(pSlot, pListener::onError, () -> pListener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(pContext))));
    }

    private void load(AdSlot pSlot, BiConsumer<Integer, String> pOnError, Runnable pOnLoad) {
        TTAdSdk.later(() -> {
            if (pSlot.sCodeId.trim().isEmpty()) {
                pOnError.accept(ERROR_CODE_BLANK_CODE_ID, "no ad for blank code id '" + pSlot.sCodeId + "'");
            } else {
                pOnLoad.run();
            }
        }, 0);
    }
}
