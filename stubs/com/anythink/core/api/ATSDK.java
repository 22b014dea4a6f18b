// Stand-in for the AnyThink (TopOn) ad SDK, which no registry here serves: only the members the app uses.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    public static void init(Context pContext, String sAppId, String sAppKey) {
        // Only logs the app id and ignores the key and context; the SDK's init actually sets
        // itself up.
        Log.i("ATSDK", "init appId:" + sAppId);
    }
}
