/*
 * Routes every ad lifecycle hook and ad request to one of two backends, a TopOn implementation and
 * a ChuanShanJia one, chosen by the type string held in sAdType. Both backends are created with
 * this object and both receive the activity, the application and their create hooks. Only the
 * selected backend receives preload, show and hide calls. setAdType can switch the target at any
 * time, and later calls follow the new value.
 */
package ad.impl;

import ad.IAdBase;

import demo.SplashActivity;

public class AdTaptapMerge extends IAdBase {
    public static String AD_TYPE_TOPON = "SdkTaptap";
    public static String AD_TYPE_CSJ = "SdkCsj";
    private AdTopOnImpl pAdTopOn = new AdTopOnImpl();
    private AdChuanShanJia pAdCsj = new AdChuanShanJia();
    /**
     * Defaults to the TopOn type, so ad calls made before any setAdType reach pAdTopOn.
     */
    private String sAdType = AD_TYPE_TOPON;

    @Override
    public void setAdType(String[] args) {
        // Reads element 1 of args. A value equal to neither constant turns every ad call below
        // into a no-op, because each dispatch has only the two matching branches.
        sAdType = getStr(args, 1);
        log("[ setAdType ] :" + sAdType);
    }

    @Override
    public void onActivityOnCreate() {
        // Each backend gets the activity before its create hook runs, since the backends build
        // views and ads from pActivity.
        pAdTopOn.setActivity(pActivity);
        pAdCsj.setActivity(pActivity);
        pAdTopOn.onActivityOnCreate();
        pAdCsj.onActivityOnCreate();
    }

    @Override
    public void onApplicationOnCreate() {
        // The application must be set first because the TopOn backend's onApplicationOnCreate
        // initialises its SDK from pApplication.
        pAdTopOn.setApplication(pApplication);
        pAdCsj.setApplication(pApplication);
        pAdTopOn.onApplicationOnCreate();
        pAdCsj.onApplicationOnCreate();
    }

    /**
     * Neither backend is forwarded the splash activity, so this hook has no effect.
     */
    @Override
    public void onSplashActivityOnCreate(SplashActivity activity) {

    }

    @Override
    public void preLoadOpenAd(String[] args) {
        log("preLoadOpenAd");
        // Matching is an exact, case-sensitive equals on the stored type, and the TopOn branch is
        // tried first.
        if (sAdType.equals(AD_TYPE_TOPON)) {
            pAdTopOn.preLoadOpenAd(args);
        } else if (sAdType.equals(AD_TYPE_CSJ)) {
            pAdCsj.preLoadOpenAd(args);
        }
    }

    @Override
    public void showOpenAd(String[] args) {
        if (sAdType.equals(AD_TYPE_TOPON)) {
            pAdTopOn.showOpenAd(args);
        } else if (sAdType.equals(AD_TYPE_CSJ)) {
            pAdCsj.showOpenAd(args);
        }
    }

    @Override
    public void hideOpenAd(String[] args) {
        if (sAdType.equals(AD_TYPE_TOPON)) {
            pAdTopOn.hideOpenAd(args);
        } else if (sAdType.equals(AD_TYPE_CSJ)) {
            pAdCsj.hideOpenAd(args);
        }
    }

    @Override
    public void preLoadInterstitialAd(String[] args) {
        log("preLoadInterstitialAd");
        if (sAdType.equals(AD_TYPE_TOPON)) {
            pAdTopOn.preLoadInterstitialAd(args);
        } else if (sAdType.equals(AD_TYPE_CSJ)) {
            pAdCsj.preLoadInterstitialAd(args);
        }
    }

    @Override
    public void showInterstitialAd(String[] args) {
        if (sAdType.equals(AD_TYPE_TOPON)) {
            pAdTopOn.showInterstitialAd(args);
        } else if (sAdType.equals(AD_TYPE_CSJ)) {
            pAdCsj.showInterstitialAd(args);
        }
    }

    @Override
    public void preLoadVideo(String[] args) {
        log("preLoadVideo");
        if (sAdType.equals(AD_TYPE_TOPON)) {
            pAdTopOn.preLoadVideo(args);
        } else if (sAdType.equals(AD_TYPE_CSJ)) {
            pAdCsj.preLoadVideo(args);
        }
    }

    @Override
    public void showVideo(String[] args) {
        if (sAdType.equals(AD_TYPE_TOPON)) {
            pAdTopOn.showVideo(args);
        } else if (sAdType.equals(AD_TYPE_CSJ)) {
            pAdCsj.showVideo(args);
        }
    }

    @Override
    public void hideVideo(String[] args) {
        if (sAdType.equals(AD_TYPE_TOPON)) {
            pAdTopOn.hideVideo(args);
        } else if (sAdType.equals(AD_TYPE_CSJ)) {
            pAdCsj.hideVideo(args);
        }
    }

    @Override
    public void showBanner(String[] args) {
        if (sAdType.equals(AD_TYPE_TOPON)) {
            pAdTopOn.showBanner(args);
        } else if (sAdType.equals(AD_TYPE_CSJ)) {
            pAdCsj.showBanner(args);
        }
    }

    @Override
    public void hideBanner(String[] args) {
        if (sAdType.equals(AD_TYPE_TOPON)) {
            pAdTopOn.hideBanner(args);
        } else if (sAdType.equals(AD_TYPE_CSJ)) {
            pAdCsj.hideBanner(args);
        }
    }
}
