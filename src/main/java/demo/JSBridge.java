/*
 * Moves each JavaScript call onto the main thread before the ad entity parses and runs it.
 */
package demo;

import ad.AdManager;

import android.os.Handler;
import android.os.Looper;

/**
 * Called by the game's JavaScript through the LayaAir runtime, on the runtime's thread. The ad
 * calls add views, so each line is handed to the ad entity on the main thread.
 */
public class JSBridge {
    public static void jsCallFunc(final String sFuncData) {
        // Posts run in the order they were made, so lines sent in sequence run in sequence.
        new Handler(Looper.getMainLooper()).post(() -> AdManager.getInstance().getAdEntity().jsCallFunc(sFuncData));
    }
}
