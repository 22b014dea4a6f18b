// Stand-in for the CSJ (Pangle China) ad SDK, which no registry here serves: only the members the app uses.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTAdSdk {
    private static final TTAdManager pAdManager = new TTAdManager();

    public static void init(Context pContext, TTAdConfig pConfig) {
        // Only logs the app id; nothing is initialized, unlike the SDK's init.
        Log.i("TTAdSdk", "init appId:" + pConfig.sAppId);
    }

    public static TTAdManager getAdManager() {
        return pAdManager;
    }

    /** Callbacks come later on the main looper, as from the real SDK. */
    static void later(Runnable pTask, long lDelayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(pTask, lDelayMillis);
    }
}
