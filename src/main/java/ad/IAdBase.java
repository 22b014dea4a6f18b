/*
 * Abstract ad back end that takes pipe-delimited command strings through jsCallFunc, splits them
 * into fields and dispatches on the first field to show, preload and hide handlers for open,
 * video, banner and interstitial ads. Subclasses implement those handlers and the create hooks,
 * and may override the no-op pause, resume, destroy, permission, no-ad and reset hooks. Activity,
 * application and manager references come from setters, so they must be set before handlers use
 * them. The field readers hand parsing to CommonUtils, passing this instance along.
 */
package ad;

import android.app.Activity;
import android.app.Application;

import demo.SplashActivity;

import utils.CommonUtils;

abstract public class IAdBase {
    /**
     * Plain int codes; onNoAd and onResetAdMix take an int type without checking it against these
     * values.
     */
    public static final int AD_TYPE_BANNER = 1;
    public static final int AD_TYPE_VIDEO = 2;
    public static final int AD_TYPE_INSERT = 3;
    public static final int AD_TYPE_OPEN = 4;
    public static final String AD_TX = "youlianghui";
    public static final String AD_CSJ = "Csj";
    public static final String AD_TOPON = "TopOn";


    /**
     * Load-state flags left for subclasses to drive: loading, ready, and whether to show once
     * loading ends. All start false, and nothing in this class reads or writes them.
     */
    protected boolean _bInsertAdIsLoading = false;
    protected boolean _bInsertAdIsReady = false;
    protected boolean _bInsertAdShowOnReady = false;
    protected boolean _bVideoAdIsLoading = false;
    protected boolean _bVideoAdShowOnReady = false;
    protected boolean _bVideoAdIsReady = false;
    protected boolean _bVideoOnReward = false;
    /**
     * These stay null until setActivity, setApplication and setAdManager are called.
     */
    protected Activity pActivity;
    protected Application pApplication;
    protected AdManager pAdMgr;

    /**
     * Null or the placeholder ids "noAdId" and "noVideoId" fall back to sDefAdId; any other
     * value, even an empty one, is returned unchanged.
     */
    protected String checkUseDefaultAdId(String sAdId, String sDefAdId) {
        if (sAdId == null || sAdId.equals("noAdId") || sAdId.equals("noVideoId")) {
            log(" checkUseDefaultAdId sAdId:" + sAdId + " use defaultAdId!");
            return sDefAdId;
        }

        return sAdId;
    }

    public void onActivityPause() {

    }

    public void onActivityResume() {

    }

    public void onActivityDestroy() {

    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * No-op defaults; AdManager forwards its onNoAd and onResetAdMix calls here.
     */
    public void onNoAd(int eAdtype, String sMsg) {

    }

    public void onResetAdMix(int eAdtype) {

    }

    /**
     * Each reader takes the split command array, so index 0 is the command name and the last field
     * carries the trailing space that jsCallFunc adds.
     */
    protected String getStrByKey(String[] pData, String sKey) {
        return CommonUtils.getStrByKey(pData, sKey, this);
    }

    protected int getIntByKey(String[] pData, String sKey) {
        return CommonUtils.getIntByKey(pData, sKey, this);
    }

    protected boolean getBoolByKey(String[] pData, String sKey) {
        return CommonUtils.getBoolByKey(pData, sKey, this);
    }

    protected String getStr(String[] pData, int iIndex) {
        return CommonUtils.getStr(pData, iIndex, this);
    }

    protected int getInt(String[] pData, int iIndex) {
        return CommonUtils.getInt(pData, iIndex, this);
    }

    protected boolean getBool(String[] pData, int iIndex) {
        return CommonUtils.getBool(pData, iIndex, this);
    }

    // 0:showOpenAd|0ico.jpg
    // 1:preLoadOpenAd|0ico.jpg
    // 2:hideOpenAd
    // 3:showVideo|<videoAdId>
    // 4:preLoadVideo|<videoAdId>
    // 5:hideVideo
    // 6:showBanner|<bannerAdId>
    // 7:hideBanner
    // 8:showInterstitialAd|<interstitialAdId>
    // 9:preLoadInterstitialAd|<interstitialAdId>
    // 10:setAdType|0
    private void innerCallFunc(String[] pData) {
        // The name, less the space that jsCallFunc pads a last field with, is matched exactly and
        // case-sensitively; any further fields are left for the handler to read.
        String funName = pData[0].trim();

        // This stays true for every listed name, so only the default branch leads to the error
        // below.
        boolean bHaveFunc = true;
        switch (funName) {
            case "showOpenAd":
                showOpenAd(pData);
                break;
            case "preLoadOpenAd":
                preLoadOpenAd(pData);
                break;
            case "hideOpenAd":
                hideOpenAd(pData);
                break;

            case "showVideo":
                showVideo(pData);
                break;
            case "preLoadVideo":
                preLoadVideo(pData);
                break;
            case "hideVideo":
                hideVideo(pData);
                break;

            case "showBanner":
                showBanner(pData);
                break;
            case "hideBanner":
                hideBanner(pData);
                break;

            case "showInterstitialAd":
                showInterstitialAd(pData);
                break;
            case "preLoadInterstitialAd":
                preLoadInterstitialAd(pData);
                break;
            case "setAdType":
                setAdType(pData);
                break;
            default:
                bHaveFunc = false;
                break;
        }

        if (!bHaveFunc) {
            // The raw first field is logged, so a trailing space added by jsCallFunc can show in
            // the message.
            error(" callFunc bHaveFunc:" + bHaveFunc + " funcName:" + pData[0]);
        }
    }

    public void jsCallFunc(String sFuncData) {
        // Null, empty or whitespace-only input is rejected before any splitting.
        if (sFuncData == null || sFuncData.trim().equals("")) {
            error(" callFunc sFuncData is null sFuncData:" + sFuncData);
            return;
        }

        // pad empty fields so that split keeps them
        String sFData = sFuncData.replaceAll("[|][|]", "| |");
        // String.split drops trailing empty strings, so the added space keeps a final empty field.
        // For example, "showVideo|" becomes "showVideo| " and splits to ["showVideo", " "]. A bare
        // "hideVideo" becomes "hideVideo ", which innerCallFunc trims back to the name.
        sFData += " ";
        String[] pData = sFData.split("[|]");

        if (pData.length > 0) {
            innerCallFunc(pData);
        } else {
            error(" callFunc sFuncData is empty sFuncData:" + sFuncData);
        }
    }

    /**
     * Each handler gets the whole split array, with the command name still at index 0.
     */
    public abstract void showOpenAd(String[] pData);

    public abstract void preLoadOpenAd(String[] pData);

    public abstract void hideOpenAd(String[] pData);

    public abstract void showVideo(String[] pData);

    public abstract void preLoadVideo(String[] pData);

    public abstract void hideVideo(String[] pData);

    public abstract void showBanner(String[] pData);

    public abstract void hideBanner(String[] pData);

    public abstract void showInterstitialAd(String[] pData);

    public abstract void preLoadInterstitialAd(String[] pData);

    /**
     * Optional command, so the default ignores it rather than forcing subclasses to implement it.
     */
    public void setAdType(String[] pData) {

    }

    /**
     * Both log and error pass this instance along to CommonUtils.
     */
    public void log(String sMsg) {
        CommonUtils.log(sMsg, this);
    }

    public void error(String sMsg) {
        CommonUtils.error(sMsg, this);
    }

    /**
     * Create hooks every subclass must supply, one each for the application, the main activity and
     * the splash screen.
     */
    public abstract void onApplicationOnCreate();

    public abstract void onActivityOnCreate();

    public abstract void onSplashActivityOnCreate(SplashActivity oContext);

    /**
     * The reference is stored as given, with no null check.
     */
    public void setActivity(Activity pContext) {
        pActivity = pContext;
    }

    public void setAdManager(AdManager pMgr) {
        pAdMgr = pMgr;
    }

    protected Activity getActivity() {
        return pActivity;
    }

    public void setApplication(Application pApp) {
        pApplication = pApp;
    }

    protected Application getApplication() {
        return pApplication;
    }

    protected AdManager getAdManager() {
        return pAdMgr;
    }
}
