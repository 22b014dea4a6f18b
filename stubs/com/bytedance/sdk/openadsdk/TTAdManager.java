// Stand-in for the CSJ (Pangle China) ad SDK, which no registry here serves: only the members the app uses.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context pContext) {
        return new TTAdNative(pContext);
    }
}
