/*
 * Keeps one lazily created manager that builds a single AdTaptapMerge on first request and
 * forwards no-ad and reset notices to it. It also holds a banner-visibility flag and the user id
 * for the session.
 */
package ad;

import ad.impl.AdTaptapMerge;

import android.util.Log;

public class AdManager {

    private static String TAG = "AdManager";

    private static AdManager pInst = null;
    private static IAdBase pAdEntity = null;

    /**
     * This default stays in use until setUserId replaces it.
     */
    private String sUserId = "UserId888";

    private boolean bIsShowBanner = false;

    public static AdManager getInstance() {
        if (pInst == null) {
            pInst = new AdManager();
        }

        return pInst;
    }

    public IAdBase getAdEntity() {
        if (pAdEntity == null) {
            pAdEntity = new AdTaptapMerge();
            // Hands back this manager so the implementation can reach it through getAdManager.
            pAdEntity.setAdManager(this);
        }
        return pAdEntity;
    }

    public boolean getIsShowBanner() {
        return bIsShowBanner;
    }

    public void setIsShowBanner(boolean bIsShowBanner) {
        this.bIsShowBanner = bIsShowBanner;
    }

    public void onNoAd(int eAdtype, String sMsg) {
        getAdEntity().onNoAd(eAdtype, sMsg);
    }

    public void onResetAdMix(int eAdtype) {
        getAdEntity().onResetAdMix(eAdtype);
    }

    public void setUserId(String sId) {
        Log.i(TAG, "AdManager setUserId:" + sId);
        sUserId = sId;
    }

    public String getUserId() {
        return sUserId;
    }
}
