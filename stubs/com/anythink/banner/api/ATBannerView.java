// Stand-in for the AnyThink (TopOn) ad SDK, which no registry here serves: only the members the app uses.
// A real view: loadAd calls back later on the main looper, a placeholder ad in it, loaded then
// shown, or failed for a blank placement id.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private String sUnitId = "";
    private ATBannerListener pListener;

    public ATBannerView(Context pContext) {
        super(pContext);
    }

    public void setUnitId(String sUnitId) {
        this.sUnitId = sUnitId;
    }

    public void setBannerAdListener(ATBannerListener pListener) {
        this.pListener = pListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sUnitId.trim().isEmpty()) {
                pListener.onBannerFailed(new AdError(sUnitId));
                return;
            }
            View pAd = new View(getContext());
            pAd.setBackgroundColor(0xFFEF6C00);
            // loadAd never fetches an ad; it adds a fixed 50 dp colored placeholder view, where
            // the SDK would place a served banner.
            addView(pAd, LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density));
            pListener.onBannerLoaded();
            pListener.onBannerShow(new ATAdInfo(sUnitId));
        });
    }
}
