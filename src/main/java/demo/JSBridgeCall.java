/*
 * Builds one JavaScript call string for each ad event and runs it in the game's runtime.
 */
package demo;

import layaair.game.browser.ConchJNI;

import org.json.JSONObject;

/**
 * Sends the ad events to the game's JavaScript through the LayaAir runtime.
 */
public class JSBridgeCall {
    public static void notifyAdShow() {
        ConchJNI.RunJS("JSBridgeCall.notifyAdShow()");
    }

    public static void notifyAdSuccess() {
        ConchJNI.RunJS("JSBridgeCall.notifyAdSuccess()");
    }

    public static void notifyAdFail(String sMsg) {
        // JSONObject.quote turns the message into a quoted, escaped string literal, so "close"
        // gives notifyAdFail("close").
        ConchJNI.RunJS("JSBridgeCall.notifyAdFail(" + JSONObject.quote(sMsg) + ")");
    }

    public static void notifyAdComplete(boolean bReward) {
        ConchJNI.RunJS("JSBridgeCall.notifyAdComplete(" + bReward + ")");
    }
}
