// Stand-in for the CSJ (Pangle China) ad SDK, which no registry here serves: only the members the app uses.
// render calls back later on the main looper with the rendered view, then shows it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View pView, int iType);

        void onAdShow(View pView, int iType);

        void onRenderFail(View pView, String sMsg, int iCode);

        void onRenderSuccess(View pView, float fWidth, float fHeight);
    }

    private final View pExpressView;
    private ExpressAdInteractionListener pListener;

    TTNativeExpressAd(Context pContext) {
        pExpressView = new View(pContext);
        pExpressView.setBackgroundColor(0xFFF9A825);
        pExpressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * pContext.getResources().getDisplayMetrics().density)));
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener pListener) {
        this.pListener = pListener;
    }

    public void render() {
        TTAdSdk.later(() -> {
            pListener.onRenderSuccess(pExpressView, pExpressView.getWidth(), pExpressView.getHeight());
            pListener.onAdShow(pExpressView, 0);
        }, 0);
    }
}
