/*
 * Shows CSJ SDK ads for the game: a splash over the activity, a rewarded video, a full-screen
 * interstitial and a bottom banner. The SDK is initialised from the Application, and a TTAdNative
 * is made when the activity is created; every later show or preload goes through it. Video and
 * interstitial follow one pattern. A show uses the cached ad if it is ready; otherwise it starts a
 * load, and the load's cached callback calls the same method again to show it. Results go to the
 * game's JavaScript through JSBridgeCall, and failed or finished ads are reported to AdManager
 * with their kind.
 */
package ad.impl;

import ad.AdManager;
import ad.IAdBase;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import demo.JSBridgeCall;
import demo.SplashActivity;

import java.util.List;

/**
 * Ad implementation over the CSJ SDK. One loaded video and one loaded interstitial are kept at a
 * time; their loading, ready and show-on-ready state is IAdBase's per-kind flags.
 */
public class AdChuanShanJia extends IAdBase {
    /**
     * Passed to TTAdConfig as the app id when the SDK is initialised in onApplicationOnCreate.
     */
    private static String APP_ID = "REPLACE_TAG_CSJ_APP_ID";
    /**
     * Load timeout handed to loadSplashAd; when it passes with no ad, onTimeout reports it as
     * error code 0.
     */
    private static int SPLASH_TIMEOUT_MILLIS = 3000;
    /**
     * Made in onActivityOnCreate; every load goes through it, so no ad can be shown or preloaded
     * before the activity is created.
     */
    private TTAdNative pAdNative = null;
    /**
     * Replaced by each completed video load, and shown only once _bVideoAdIsReady has been set for
     * it.
     */
    private TTRewardVideoAd pVideoAd = null;
    /**
     * Replaced by each completed interstitial load, and shown only once _bInsertAdIsReady has been
     * set for it.
     */
    private TTFullScreenVideoAd pInterstitialAd = null;
    /**
     * Non-null while a banner exists. showBanner returns early until hideBanner clears it.
     */
    private FrameLayout pBannerContainer = null;
    /**
     * Full-screen holder for the splash view, added to the activity once and kept attached; when a
     * splash ends the holder is only emptied.
     */
    private FrameLayout pSplashAdContainer = null;
    /**
     * True from a showOpenAd until the splash fails, times out, is skipped, runs out or is hidden;
     * a showOpenAd in that span does nothing.
     */
    private boolean bSplashAdIsShow = false;

    @Override
    public void onActivityOnCreate() {
        // Application.onCreate runs before any activity's onCreate, so TTAdSdk.init in
        // onApplicationOnCreate has already run when this asks the SDK for its manager.
        pAdNative = TTAdSdk.getAdManager().createAdNative(pActivity);
    }

    @Override
    public void onSplashActivityOnCreate(SplashActivity activity) {

    }

    @Override
    public void onApplicationOnCreate() {
        log(" init begin");
        // Needs pApplication to be set before this runs.
        TTAdSdk.init(pApplication.getApplicationContext(), new TTAdConfig.Builder().appId(APP_ID).build());
        log(" init end");
    }

    @Override
    public void preLoadOpenAd(String[] strings) {

    }

    @Override
    public void showOpenAd(String[] args) {
        // Format: adId#appId#adCode#platform#ex, as for TopOn; CSJ needs only the code id.
        String sAdId = getStr(getStr(args, 1).split("#"), 0);
        log("showOpenAd sAdId:" + sAdId + " bSplashAdIsShow:" + bSplashAdIsShow);
        if (bSplashAdIsShow)
            return;
        // Set before the load starts, so a second call during the load returns at the check above.
        bSplashAdIsShow = true;
        // Created once, full-screen over the activity content, then reused.
        if (pSplashAdContainer == null) {
            pSplashAdContainer = new FrameLayout(pActivity);
            pActivity.addContentView(pSplashAdContainer, new FrameLayout.LayoutParams(//
                FrameLayout.LayoutParams.MATCH_PARENT,//
                FrameLayout.LayoutParams.MATCH_PARENT,//
                Gravity.CENTER));
        }
        AdSlot pSlot = new AdSlot.Builder().setCodeId(sAdId).build();
        pAdNative.loadSplashAd(pSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int iCode, String sMsg) {
                error("showOpenAd onError code:" + iCode + " msg:" + sMsg);
                // Clearing the flag lets the next showOpenAd try again; the empty container stays
                // attached.
                bSplashAdIsShow = false;
                AdManager.getInstance().onNoAd(AD_TYPE_OPEN, AD_CSJ);
            }

            @Override
            public void onTimeout() {
                // A timeout takes the same path as a load error, with code 0 and message
                // "timeout".
                onError(0, "timeout");
            }

            @Override
            public void onSplashAdLoad(TTSplashAd pAd) {
                log("showOpenAd onSplashAdLoad");
                // The splash view goes in as soon as it loads, and leaves only through
                // onAdTimeOver or hideOpenAd.
                pSplashAdContainer.addView(pAd.getSplashView());
                pAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View pView, int iType) {
                        log("showOpenAd onAdClicked");
                    }

                    @Override
                    public void onAdShow(View pView, int iType) {
                        log("showOpenAd onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        log("showOpenAd onAdSkip");
                        // A skip ends the splash the same way as running out its time.
                        onAdTimeOver();
                    }

                    @Override
                    public void onAdTimeOver() {
                        log("showOpenAd onAdTimeOver");
                        // Empties the container but keeps it attached for the next splash.
                        pSplashAdContainer.removeAllViews();
                        bSplashAdIsShow = false;
                    }
                });
            }
        }, SPLASH_TIMEOUT_MILLIS);
    }

    @Override
    public void hideOpenAd(String[] args) {
        log("hideOpenAd bSplashAdIsShow:" + bSplashAdIsShow);
        if (pSplashAdContainer != null)
            pSplashAdContainer.removeAllViews();
        // Cleared even when no splash was showing, so the next showOpenAd always starts a load.
        bSplashAdIsShow = false;
    }

    @Override
    public void preLoadVideo(String[] args) {
        String sAdId = getStr(args, 1);
        log("preLoadVideo sAdId:" + sAdId);
        // Loads without showing; a later showVideo then plays the cached video at once.
        innerShowVideo(sAdId, true);
    }

    @Override
    public void showVideo(String[] args) {
        String sAdId = getStr(args, 1);
        log("showVideo sAdId:" + sAdId);
        innerShowVideo(sAdId, false);
    }

    /**
     * Shows the cached video when one is ready and this is not a preload. Otherwise it records
     * whether a show is waiting and starts a load unless one is already running. All three flags
     * are shared with the load callbacks below, which call this method again once the video is
     * cached.
     */
    private void innerShowVideo(final String sAdId, boolean bIsPreLoad) {
        log("innerShowVideo sAdId:" + sAdId + " _bVideoAdIsReady:" + _bVideoAdIsReady + " bIsPreLoad:" + bIsPreLoad);
        if (_bVideoAdIsReady) {
            if (!bIsPreLoad) {
                // Cleared before showing, so each loaded video plays at most once and the next
                // show starts a new load.
                _bVideoAdIsReady = false;
                pVideoAd.showRewardVideoAd(pActivity);
            }
            return;
        }
        // Same show-on-load handshake as AdTopOnImpl: a preload after a pending show clears it.
        _bVideoAdShowOnReady = !bIsPreLoad;
        // A show that arrives during a load only sets the flag above; the running load shows the
        // ad when it is cached.
        if (_bVideoAdIsLoading)
            return;
        _bVideoAdIsLoading = true;
        pAdNative.loadRewardVideoAd(new AdSlot.Builder().setCodeId(sAdId).build(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int iCode, String sMsg) {
                error("innerShowVideo onError code:" + iCode + " msg:" + sMsg);
                _bVideoAdIsLoading = false;
                // Only a load made for a show reports failure to JS.
                if (_bVideoAdShowOnReady) {
                    JSBridgeCall.notifyAdFail(sMsg);
                }
                // Cleared after the check above, so the next load starts with no pending show.
                _bVideoAdShowOnReady = false;
                AdManager.getInstance().onNoAd(AD_TYPE_VIDEO, AD_CSJ);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd pAd) {
                log("innerShowVideo onRewardVideoAdLoad");
                // Kept for the show that follows onRewardVideoCached; the interaction listener is
                // set here, before the video can be shown.
                pVideoAd = pAd;
                pAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        log("innerShowVideo onAdShow");
                        JSBridgeCall.notifyAdShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        log("innerShowVideo onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        log("innerShowVideo onAdClose");
                        // With no verified reward the game gets a "close" failure before the
                        // completion, so a video closed early reads as failed.
                        if (!_bVideoOnReward) {
                            JSBridgeCall.notifyAdFail("close");
                        }
                        JSBridgeCall.notifyAdComplete(_bVideoOnReward);
                        // Reset so that the next video's reward starts out unverified.
                        _bVideoOnReward = false;
                        AdManager.getInstance().onResetAdMix(AD_TYPE_VIDEO);
                    }

                    @Override
                    public void onVideoComplete() {
                        log("innerShowVideo onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                        error("innerShowVideo onVideoError");
                        JSBridgeCall.notifyAdFail("video error");
                        AdManager.getInstance().onNoAd(AD_TYPE_VIDEO, AD_CSJ);
                    }

                    @Override
                    public void onRewardVerify(boolean bRewardVerify, int iRewardAmount, String sRewardName, int iErrorCode, String sErrorMsg) {
                        log("innerShowVideo onRewardVerify bRewardVerify:" + bRewardVerify + " errorCode:" + iErrorCode);
                        // Only a verified reward marks the video as rewarded and tells the game;
                        // onAdClose then reports completion with true.
                        if (bRewardVerify) {
                            _bVideoOnReward = true;
                            JSBridgeCall.notifyAdSuccess();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        log("innerShowVideo onSkippedVideo");
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                log("innerShowVideo onRewardVideoCached _bVideoAdShowOnReady:" + _bVideoAdShowOnReady);
                // Loading ends here, not in onRewardVideoAdLoad, so the ad counts as ready only
                // once its video is cached.
                _bVideoAdIsLoading = false;
                _bVideoAdIsReady = true;
                if (_bVideoAdShowOnReady) {
                    // Re-enters with the ready flag set, so the call takes the show branch at the
                    // top and clears the ready flag; the show-on-ready flag is cleared after it
                    // returns.
                    innerShowVideo(sAdId, false);
                }
                _bVideoAdShowOnReady = false;
            }
        });
    }

    @Override
    public void hideVideo(String[] args) {

    }

    @Override
    public void preLoadInterstitialAd(String[] args) {
        String sAdId = getStr(args, 1);
        log("preLoadInterstitialAd sAdId:" + sAdId);
        innerShowInterstitialAd(sAdId, true);
    }

    @Override
    public void showInterstitialAd(String[] args) {
        String sAdId = getStr(args, 1);
        log("showInterstitialAd sAdId:" + sAdId);
        innerShowInterstitialAd(sAdId, false);
    }

    /**
     * Uses the same ready, show-on-ready and loading handshake as innerShowVideo, but with the
     * interstitial flags. A load failure here goes only to AdManager and not to the game's
     * JavaScript.
     */
    private void innerShowInterstitialAd(final String sAdId, boolean bIsPreLoad) {
        if (_bInsertAdIsReady) {
            if (!bIsPreLoad) {
                _bInsertAdIsReady = false;
                // The ready flag is cleared first, so a loaded interstitial shows only once.
                pInterstitialAd.showFullScreenVideoAd(pActivity);
            }
            return;
        }
        _bInsertAdShowOnReady = !bIsPreLoad;
        if (_bInsertAdIsLoading)
            return;
        _bInsertAdIsLoading = true;
        pAdNative.loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(sAdId).build(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int iCode, String sMsg) {
                error("innerShowInterstitialAd onError code:" + iCode + " msg:" + sMsg);
                _bInsertAdIsLoading = false;
                _bInsertAdShowOnReady = false;
                AdManager.getInstance().onNoAd(AD_TYPE_INSERT, AD_CSJ);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd pAd) {
                log("innerShowInterstitialAd onFullScreenVideoAdLoad");
                pInterstitialAd = pAd;
                pAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        log("innerShowInterstitialAd onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        log("innerShowInterstitialAd onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        log("innerShowInterstitialAd onAdClose");
                        // Closing is reported only to AdManager; no event goes to the game.
                        AdManager.getInstance().onResetAdMix(AD_TYPE_INSERT);
                    }

                    @Override
                    public void onVideoComplete() {
                        log("innerShowInterstitialAd onVideoComplete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        log("innerShowInterstitialAd onSkippedVideo");
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                log("innerShowInterstitialAd onFullScreenVideoCached _bInsertAdShowOnReady:" + _bInsertAdShowOnReady);
                // Ready only once the video is cached, as for the rewarded video.
                _bInsertAdIsLoading = false;
                _bInsertAdIsReady = true;
                if (_bInsertAdShowOnReady) {
                    // Takes the show branch, because the ready flag was just set.
                    innerShowInterstitialAd(sAdId, false);
                }
                _bInsertAdShowOnReady = false;
            }
        });
    }

    @Override
    public void showBanner(String[] args) {
        String sAdId = getStr(args, 1);
        log("showBanner sAdId:" + sAdId);
        // Only one banner at a time.
        if (pBannerContainer != null) {
            log("showBanner return pBannerContainer != null");
            return;
        }
        // Anchored to the bottom center; the ad's view goes in once rendered.
        final FrameLayout pContainer = new FrameLayout(pActivity);
        // Set before the load starts, so a showBanner made during this load already returns early.
        pBannerContainer = pContainer;
        pActivity.addContentView(pContainer, new FrameLayout.LayoutParams(//
            FrameLayout.LayoutParams.WRAP_CONTENT,//
            FrameLayout.LayoutParams.WRAP_CONTENT,//
            Gravity.BOTTOM | Gravity.CENTER));
        pAdNative.loadBannerExpressAd(new AdSlot.Builder().setCodeId(sAdId).build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int iCode, String sMsg) {
                error("showBanner onError code:" + iCode + " msg:" + sMsg);
                // The container stays attached and pBannerContainer stays set, so later showBanner
                // calls return early until hideBanner.
                AdManager.getInstance().onNoAd(AD_TYPE_BANNER, AD_CSJ);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> tAds) {
                log("showBanner onNativeExpressAdLoad");
                // Only the first ad in the list is rendered and shown.
                TTNativeExpressAd pAd = tAds.get(0);
                pAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View pView, int iType) {
                        log("showBanner onAdClicked");
                    }

                    @Override
                    public void onAdShow(View pView, int iType) {
                        log("showBanner onAdShow");
                    }

                    @Override
                    public void onRenderFail(View pView, String sMsg, int iCode) {
                        error("showBanner onRenderFail code:" + iCode + " msg:" + sMsg);
                        AdManager.getInstance().onNoAd(AD_TYPE_BANNER, AD_CSJ);
                    }

                    @Override
                    public void onRenderSuccess(View pView, float fWidth, float fHeight) {
                        log("showBanner onRenderSuccess");
                        // Goes into the container this call made, captured as pContainer; if
                        // hideBanner ran first, that container is already detached and the view
                        // never appears.
                        pContainer.addView(pView);
                    }
                });
                // The view reaches the container only through onRenderSuccess, after rendering
                // completes.
                pAd.render();
            }
        });
    }

    @Override
    public void hideBanner(String[] args) {
        log("hideBanner pBannerContainer:" + pBannerContainer);
        // The null and parent checks let hideBanner run with no banner, or run twice, without
        // error.
        if (pBannerContainer != null && pBannerContainer.getParent() != null)
            ((ViewGroup) pBannerContainer.getParent()).removeView(pBannerContainer);
        // Cleared even when nothing was attached, so the next showBanner loads a new one.
        pBannerContainer = null;
        // Reported even when no banner was shown.
        AdManager.getInstance().onResetAdMix(AD_TYPE_BANNER);
    }
}
