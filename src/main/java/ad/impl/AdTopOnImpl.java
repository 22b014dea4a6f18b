/*
 * Drives the AnyThink (TopOn) SDK: it initialises the SDK when the application is created, shows
 * splash ads into a full-screen container, and manages interstitial, rewarded-video and banner
 * ads. Preload and show calls for interstitials and videos share one helper per kind. When the ad
 * is ready that helper shows it, unless the call is a preload. Otherwise it starts a load and sets
 * a flag that tells the load callback to show the ad. SDK callbacks report failures to
 * AdManager.onNoAd. After a close they reload the ad and call onResetAdMix, and video outcomes
 * also go to the JS side through JSBridgeCall.
 */
package ad.impl;

import ad.AdManager;
import ad.IAdBase;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.network.gdt.GDTATRequestInfo;
import com.anythink.network.toutiao.TTATRequestInfo;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;

import demo.JSBridgeCall;
import demo.SplashActivity;

import java.util.HashMap;
import java.util.Map;

import utils.CommonUtils;

public class AdTopOnImpl extends IAdBase {
    private static String APP_ID = "REPLACE_TAG_TOP_ON_APP_ID";
    private static String APP_KEY = "REPLACE_TAG_TOP_ON_APP_KEY";
    private static String TEST_APP_ID = "YOUR_TEST_APP_ID";
    private static String TEST_APP_KEY = "YOUR_TEST_APP_KEY";
    private static String TEST_BANNER_PLACEMENT_ID = "YOUR_TEST_BANNER_PLACEMENT_ID";
    private static String TEST_VIDEO_PLACEMENT_ID = "YOUR_TEST_VIDEO_PLACEMENT_ID";
    /**
     * These caches are keyed by placement id and are static, so every instance shares them. Each
     * id gets one ad object, and its listener is bound once at creation. Entries are never
     * removed.
     */
    private static Map<String, ATRewardVideoAd> tVideoAdMap = new HashMap<String, ATRewardVideoAd>();
    private static Map<String, ATInterstitial> tInterstitialAdMap = new HashMap<String, ATInterstitial>();
    /**
     * While this static field is non-null, showBanner returns early. Only hideBanner sets it back
     * to null.
     */
    private static ATBannerView mBannerView = null;
    /**
     * One flag per ad kind for all placement ids. Whichever placement next finishes loading, or
     * fails to, consumes it.
     */
    private boolean bNeedShowVideoOnLoad = false;
    private boolean bNeedShowInterstitialOnLoad = false;
    /**
     * onReward sets this flag, and onRewardedVideoAdClosed reads it and resets it. It is one flag
     * shared by all video placements.
     */
    private boolean bHaveReward = false;
    private ATSplashAd pSplashAd = null;
    private FrameLayout pSplashAdContainer = null;
    /**
     * Blocks a second splash request while one is pending or on screen. It is cleared on no-ad, on
     * dismiss and in hideOpenAd.
     */
    private boolean bSplashAdIsShow = false;

    @Override
    public void onActivityOnCreate() {

    }

    @Override
    public void onSplashActivityOnCreate(SplashActivity activity) {

    }

    @Override
    public void onApplicationOnCreate() {
        log(" init begin");
        // The SDK is initialised with the application context, so setApplication must have run
        // before this hook.
        ATSDK.init(pApplication.getApplicationContext(), APP_ID, APP_KEY);
        log(" init end");


    }

    @Override
    public void preLoadOpenAd(String[] strings) {

    }

    @Override
    public void showOpenAd(String[] args) {
        // Format: adId#appId#adCode#platform#ex
        String sAdIdTxt = getStr(args, 1);
        // For example, "111#222#333#csj" gives sAdId 111, sAppId 222, sADCode 333 and platform
        // csj. Both ex values read index 4.
        String[] sAdIdItem = sAdIdTxt.split("#");
        String sAdId = getStr(sAdIdItem, 0);
        String sAppId = getStr(sAdIdItem, 1);
        String sADCode = getStr(sAdIdItem, 2);
        String sPlatform = getStr(sAdIdItem, 3);
        String ex1 = getStr(sAdIdItem, 4);
        String ex2 = getStr(sAdIdItem, 4);
        log("showOpenAd sAdId:" + sAdId + "bSplashAdIsShow:" + bSplashAdIsShow);
        log("showOpenAd sAppId:" + sAppId);
        log("showOpenAd sADCode:" + sADCode);
        log("showOpenAd sPlatform:" + sPlatform);
        log("showOpenAd ex1:" + ex1);
        log("showOpenAd ex2:" + ex2);

        // This check runs after parsing and logging, so a repeated call still logs but builds
        // nothing.
        if (bSplashAdIsShow)
            return;
        ATMediationRequestInfo pRequestInfo = null;
        // "csj" yields a TTATRequestInfo and "tx" a GDTATRequestInfo. Any other platform leaves
        // pRequestInfo null, and the splash is then built without it.
        switch (sPlatform) {
            case "csj":
                pRequestInfo = new TTATRequestInfo(sAppId, sADCode, true);
                break;
            case "tx": {
                pRequestInfo = new GDTATRequestInfo(sAppId, sADCode);
                break;
            }
        }
        if (pRequestInfo != null) {
            pRequestInfo.setAdSourceId(sAdId);
        }
        // The flag is set before the container and ad are built, so a call arriving meanwhile
        // returns at the guard above.
        bSplashAdIsShow = true;
        // The container is created and attached over the activity content once and then reused.
        // Later dismisses only clear its children, so it stays attached.
        if (pSplashAdContainer == null) {
            pSplashAdContainer = new FrameLayout(pActivity);
            FrameLayout.LayoutParams pParams = new FrameLayout.LayoutParams(//
                FrameLayout.LayoutParams.MATCH_PARENT,//
                FrameLayout.LayoutParams.MATCH_PARENT,//
                Gravity.CENTER);
            pActivity.addContentView(pSplashAdContainer, pParams);
        }

        final ATSplashAdListener listener = new ATSplashAdListener() {
            @Override
            public void onAdLoaded() {
                log("showOpenAd ATSplashAd onAdLoaded");

            }

            @Override
            public void onNoAdError(AdError adError) {
                error("showOpenAd ATSplashAd onNoAdError " + adError.toString());
                // Clearing the flag lets a later showOpenAd try again.
                bSplashAdIsShow = false;
                AdManager.getInstance().onNoAd(AD_TYPE_OPEN, AD_TOPON);

            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                log("showOpenAd ATSplashAd onAdShow ");
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                log("showOpenAd ATSplashAd onAdClick");
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo) {
                log("showOpenAd ATSplashAd onAdDismiss " + atAdInfo.toString());
                // The children are removed but the empty container stays attached, ready for the
                // next splash.
                pSplashAdContainer.removeAllViews();
                bSplashAdIsShow = false;


            }

            @Override
            public void onAdTick(long l) {
                log("showOpenAd ATSplashAd onAdTick millisUtilFinished:" + l);
            }
        };
        // Each call replaces pSplashAd. The request info is passed only when the platform matched
        // a known case.
        if (pRequestInfo != null) {
            pSplashAd = new ATSplashAd(pActivity, pSplashAdContainer, sAdId, pRequestInfo, listener);
        } else {
            pSplashAd = new ATSplashAd(pActivity, pSplashAdContainer, sAdId, listener);
        }
        log("showOpenAd end");
    }

    @Override
    public void hideOpenAd(String[] args) {
        String sAdId = getStr(args, 1);
        log("hideOpenAd sAdId:" + sAdId + "bSplashAdIsShow:" + bSplashAdIsShow);
        // The null check covers a hide that arrives before any showOpenAd. The flag is reset
        // either way.
        if (pSplashAdContainer != null)
            pSplashAdContainer.removeAllViews();

        bSplashAdIsShow = false;


    }

    @Override
    public void preLoadVideo(String[] args) {
        String sAdId = getStr(args, 1);
        log("preLoadVideo sAdId:" + sAdId);
        // A preload uses the same helper as a show, with bIsPreLoad true so a ready ad is not
        // displayed.
        innerShowVideo(sAdId, true);
    }

    @Override
    public void preLoadInterstitialAd(String[] args) {
        String sAdId = getStr(args, 1);
        log("preLoadInterstitialAd sAdId:" + sAdId);
        innerShowInterstitialAd(sAdId, true);
    }


    private void innerShowInterstitialAd(String sAdId, final boolean bIsPreLoad) {
        final ATInterstitial pAdObj;
        ATInterstitialListener listener;
        // The first request for an id creates and caches the ad together with a listener that
        // captures it. Later requests reuse the cached object, so its callbacks keep acting on
        // that same instance.
        if (!tInterstitialAdMap.containsKey(sAdId)) {
            pAdObj = new ATInterstitial(getActivity(), sAdId);
            listener = new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    log("innerShowInterstitialAd onInterstitialAdLoaded");
                    // The ad is shown only when a non-preload call left the flag set. The flag is
                    // cleared after every load, whichever placement loaded.
                    if (bNeedShowInterstitialOnLoad) {
                        pAdObj.show(getActivity());
                    }
                    bNeedShowInterstitialOnLoad = false;
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    error("innerShowInterstitialAd onInterstitialAdLoadFail " + adError.toString());
                    bNeedShowInterstitialOnLoad = false;
                    // Same onNoAd type as the other interstitial failure callback.
                    AdManager.getInstance().onNoAd(AD_TYPE_INSERT, AD_TOPON);
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                    log("innerShowInterstitialAd onInterstitialAdClicked ");
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                    log("innerShowInterstitialAd onInterstitialAdShow ");
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                    log("innerShowInterstitialAd onInterstitialAdClose ");
                    // Reloading after close means the next show for this id finds a ready ad.
                    pAdObj.load();
                    AdManager.getInstance().onResetAdMix(AD_TYPE_INSERT);
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                    log("innerShowInterstitialAd onInterstitialAdVideoStart ");
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                    log("innerShowInterstitialAd onInterstitialAdVideoEnd ");
                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    error("innerShowInterstitialAd onInterstitialAdVideoError " + " adError:" + adError.toString());
                    AdManager.getInstance().onNoAd(AD_TYPE_INSERT, AD_TOPON);
                }

            };


            pAdObj.setAdListener(listener);
            tInterstitialAdMap.put(sAdId, pAdObj);
        } else {
            pAdObj = tInterstitialAdMap.get(sAdId);
        }


        // Ready and show: display now. Ready and preload: do nothing. Not ready: set the flag to
        // !bIsPreLoad and load. For example, showInterstitialAd on a new id sets the flag to true
        // and starts loading, and onInterstitialAdLoaded then shows the ad. A preload before that
        // load finishes sets the flag back to false.
        if (pAdObj.isAdReady()) {
            if (!bIsPreLoad) {
                pAdObj.show(getActivity());
            }
        } else {
            bNeedShowInterstitialOnLoad = !bIsPreLoad;
            pAdObj.load();
        }
    }

    private void innerShowVideo(String sAdId, final boolean bIsPreLoad) {
        ATRewardVideoListener mRewardVideoListener;
        final ATRewardVideoAd mRewardVideoAd;
        if (!tVideoAdMap.containsKey(sAdId)) {
            mRewardVideoAd = new ATRewardVideoAd(getActivity(), sAdId);
            mRewardVideoListener = new ATRewardVideoListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    // The video plays on load only when a show call was waiting for it.
                    if (bNeedShowVideoOnLoad) {
                        mRewardVideoAd.show(getActivity());
                    }
                    log("innerShowVideo ATRewardVideoListener onRewardedVideoAdLoaded bNeedShowVideoOnLoad:" + bNeedShowVideoOnLoad);
                    bNeedShowVideoOnLoad = false;
                }

                @Override
                public void onRewardedVideoAdFailed(AdError adError) {
                    error("innerShowVideo ATRewardVideoListener onRewardedVideoAdFailed " + adError.toString());
                    // The JS side hears of a load failure only when a show was waiting. Preload
                    // failures reach only AdManager.
                    if (bNeedShowVideoOnLoad) {
                        JSBridgeCall.notifyAdFail(adError.toString());
                    }
                    bNeedShowVideoOnLoad = false;
                    AdManager.getInstance().onNoAd(AD_TYPE_VIDEO, AD_TOPON);
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                    log("innerShowVideo ATRewardVideoListener onRewardedVideoAdPlayStart");
                    // JS is told the video is showing as soon as playback starts.
                    JSBridgeCall.notifyAdShow();
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                    log("innerShowVideo ATRewardVideoListener onRewardedVideoAdPlayEnd");
                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                    error("innerShowVideo ATRewardVideoListener onRewardedVideoAdPlayFailed " + " errorCode:" + adError.toString());
                    JSBridgeCall.notifyAdFail(adError.toString());
                    AdManager.getInstance().onNoAd(AD_TYPE_VIDEO, AD_TOPON);
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                    log("innerShowVideo ATRewardVideoListener onRewardedVideoAdClosed");
                    // The ad is reloaded for the next show. If no reward arrived, JS receives
                    // notifyAdFail("close") and then notifyAdComplete(false). Otherwise it
                    // receives notifyAdComplete(true). The flag is then reset for the next video.
                    mRewardVideoAd.load();
                    if (!bHaveReward) {
                        JSBridgeCall.notifyAdFail("close");
                    }
                    JSBridgeCall.notifyAdComplete(bHaveReward);
                    bHaveReward = false;
                    AdManager.getInstance().onResetAdMix(AD_TYPE_VIDEO);
                }

                @Override
                public void onReward(ATAdInfo atAdInfo) {
                    log("innerShowVideo ATRewardVideoListener onReward");
                    // The reward callback comes before close, which is why the close handler can
                    // read this flag.
                    bHaveReward = true;
                    JSBridgeCall.notifyAdSuccess();
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                    log("innerShowVideo ATRewardVideoListener onRewardedVideoAdPlayClicked");
                }
            };
            mRewardVideoAd.setAdListener(mRewardVideoListener);
            tVideoAdMap.put(sAdId, mRewardVideoAd);
            log("initVideoAd end");
        } else {
            mRewardVideoAd = tVideoAdMap.get(sAdId);
        }

        // Uses the same ready, preload and load rules as the interstitial helper, including the
        // shared pending-show flag.
        boolean bIsAdReady = mRewardVideoAd.isAdReady();
        log("innerShowVideo sAdId:" + sAdId + " videoAd.isAdReady():" + bIsAdReady + " bIsPreLoad:" + bIsPreLoad);
        if (bIsAdReady) {
            if (!bIsPreLoad) {
                log("innerShowVideo show");
                mRewardVideoAd.show(getActivity());
            }
        } else {
            bNeedShowVideoOnLoad = !bIsPreLoad;
            mRewardVideoAd.load();
        }
    }

    @Override
    public void showInterstitialAd(String[] args) {
        String sAdId = getStr(args, 1);
        log("showInterstitialAd sAdId:" + sAdId);
        innerShowInterstitialAd(sAdId, false);
    }

    @Override
    public void showVideo(String[] args) {
        String sAdId = getStr(args, 1);
        log("showVideo sAdId:" + sAdId);
        innerShowVideo(sAdId, false);
    }

    @Override
    public void showBanner(String[] args) {
        String sAdId = getStr(args, 1);
        log("showBanner begin 3.0 sAdId:" + sAdId);
        // Only one banner exists at a time. Further calls return until hideBanner clears
        // mBannerView.
        if (mBannerView != null) {
            log("showBanner return mBannerView != null");
            return;
        }

        // Banner width is scaled by screen ratio: below 1.85 it uses 70% of the width, below 2.0
        // it uses 80%, and otherwise full width. For example, 1080 px at ratio 1.78 gives
        // (int)(1080 × 0.7) = 756 px.
        float screenRatio = CommonUtils.getScreenRatio(getActivity());
        mBannerView = new ATBannerView(pActivity);
        mBannerView.setUnitId(sAdId);
        // Narrower screens get a smaller banner width
        float dSize = 1.0f;
        int dwidth = pActivity.getResources().getDisplayMetrics().widthPixels;
        if (screenRatio < 1.85f) {
            dSize = 0.7f;
        } else if (screenRatio < 2.0f) {
            dSize = 0.8f;
        }
        dwidth = (int) (dwidth * dSize);
        log("showBanner screenRatio:" + screenRatio + " dSize:" + dSize);
        // The banner is anchored bottom-centre, and its height wraps the loaded content.
        FrameLayout.LayoutParams pParams = new FrameLayout.LayoutParams(//
            dwidth,//
            FrameLayout.LayoutParams.WRAP_CONTENT, //
            Gravity.BOTTOM | Gravity.CENTER);
        mBannerView.setLayoutParams(pParams);
        pActivity.addContentView(mBannerView, pParams);

        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                log("showBanner onBannerLoaded");
            }

            @Override
            public void onBannerFailed(AdError adError) {
                error("showBanner onBannerFailed " + adError.toString());
                // On failure the view stays attached and mBannerView stays set, so showBanner
                // keeps returning early until hideBanner runs.
                AdManager.getInstance().onNoAd(AD_TYPE_BANNER, AD_TOPON);
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                log("showBanner onBannerClicked ");
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                log("showBanner onBannerShow ");
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                log("showBanner onBannerClose ");
                // Close detaches the view but keeps the reference, so a new banner needs
                // hideBanner first.
                if (mBannerView != null) {
                    if (mBannerView.getParent() != null)
                        ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
                log("showBanner onBannerAutoRefreshed ");
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                error("showBanner onBannerAutoRefreshFail ");
            }
        });
        mBannerView.loadAd();
        log("showBanner end");
    }

    @Override
    public void hideBanner(String[] args) {
        log("hideBanner begin mBannerView:" + mBannerView);
        // The view is detached only if it has a parent. Nulling the reference lets the next
        // showBanner build a fresh banner. onResetAdMix runs even when no banner existed.
        if (mBannerView != null) {
            if (mBannerView.getParent() != null)
                ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
        }
        mBannerView = null;
        AdManager.getInstance().onResetAdMix(AD_TYPE_BANNER);

    }

    /**
     * Nothing is done here. The video is dismissed by the SDK, and the close callback above
     * handles the cleanup.
     */
    @Override
    public void hideVideo(String[] args) {

    }
}
