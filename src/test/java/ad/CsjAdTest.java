/*
 * Drives AdChuanShanJia through call lines after switching the ad type to SdkCsj. It checks the
 * choice of backend, the rewarded video's messages to the game, and the banner and splash
 * containers.
 */
package ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import java.util.List;

import org.junit.After;
import org.junit.Test;

public class CsjAdTest extends AdTestCase {
    @After
    public void backToTopOn() {
        // Puts the backend back, so later tests that send lines without setAdType reach
        // AdTopOnImpl.
        call("setAdType|SdkTaptap");
    }

    @Test
    public void adTypeSwitchesTheBackend() {
        call("setAdType|SdkCsj", "showInterstitialAd|csj1");
        assertTrue(logged("AdChuanShanJia", "showInterstitialAd sAdId:csj1"));
        assertTrue(logged("AdChuanShanJia", "innerShowInterstitialAd onAdClose"));

        call("setAdType|SdkTaptap", "showInterstitialAd|topon1");
        assertTrue(logged("AdTopOnImpl", "showInterstitialAd sAdId:topon1"));

        // An unknown ad type sends the line to neither backend.
        call("setAdType|Other", "showInterstitialAd|none1");
        assertFalse(logged("AdChuanShanJia", "none1"));
        assertFalse(logged("AdTopOnImpl", "none1"));
    }

    @Test
    public void videoPlaysThroughOrTellsTheGameItFailed() {
        // The load for the blank id fails while a show waits, so the game gets notifyAdFail. The
        // next show loads, plays, verifies the reward and closes with true.
        call("setAdType|SdkCsj", "showVideo|");
        call("showVideo|csj2");
        assertEquals(List.of("RunJS JSBridgeCall.notifyAdFail(\"no ad for blank code id ''\")",
            "RunJS JSBridgeCall.notifyAdShow()", "RunJS JSBridgeCall.notifyAdSuccess()",
            "RunJS JSBridgeCall.notifyAdComplete(true)"), js());
    }

    @Test
    public void bannerAndOpenAdShowUntilHiddenOrTimedOut() {
        // The second showBanner returns early, because the first container is still set.
        call("setAdType|SdkCsj", "showBanner|csj3", "showBanner|csj4");
        ViewGroup pBanner = (ViewGroup) added(0);
        assertEquals(1, pBanner.getChildCount());
        assertNull(added(1));
        call("hideBanner");
        assertNull(pBanner.getParent());

        // Field 1 split on '#' gives the code id "csj5".
        call("showOpenAd|csj5#app#code");
        ViewGroup pSplash = (ViewGroup) added(0);
        assertEquals(1, pSplash.getChildCount());
        // After five more seconds the splash has ended, and onAdTimeOver has emptied the
        // container, which stays attached.
        idle(5);
        assertTrue(logged("AdChuanShanJia", "showOpenAd onAdTimeOver"));
        assertEquals(0, pSplash.getChildCount());
    }
}
