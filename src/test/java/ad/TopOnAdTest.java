/*
 * Exercises AdTopOnImpl through call lines: rewarded video show and preload, interstitial preload
 * and show, banner placement and the splash container. Each test starts a new activity and reads
 * both the JavaScript sent and the AdTopOnImpl log.
 */
package ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** 1080 x 1920 pixels, the screen AdTopOnImpl.showBanner's comment works with. */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TopOnAdTest extends AdTestCase {
    /**
     * A rewarded video watched to the end: shown, reward verified, then completed with true.
     */
    private static final List<String> PLAYED = List.of("RunJS JSBridgeCall.notifyAdShow()",
        "RunJS JSBridgeCall.notifyAdSuccess()", "RunJS JSBridgeCall.notifyAdComplete(true)");

    @Test
    public void videoPlaysThroughAndTellsTheGame() {
        call("showVideo|video1");
        assertEquals(PLAYED, js());
    }

    @Test
    public void preloadedVideoShowsAtOnceAndAPreloadClearsAPendingShow() {
        call("preLoadVideo|video2");
        // A preload on its own sends nothing to the game.
        assertTrue(js().isEmpty());
        call("showVideo|video2");
        assertEquals(PLAYED, js());

        // Both lines are posted before the looper runs, so the preload clears the waiting show and
        // no second play is reported.
        call("showVideo|video3", "preLoadVideo|video3");
        assertEquals(PLAYED, js());
    }

    @Test
    public void interstitialShowsOnLoadButNotOnPreloadAndFailsWithoutId() {
        call("preLoadInterstitialAd|insert1");
        assertTrue(logged("AdTopOnImpl", "onInterstitialAdLoaded"));
        assertFalse(logged("AdTopOnImpl", "onInterstitialAdShow"));
        call("showInterstitialAd|insert1");
        assertTrue(logged("AdTopOnImpl", "onInterstitialAdClose"));

        call("showInterstitialAd|");
        assertTrue(logged("AdTopOnImpl", "onInterstitialAdLoadFail AdError no ad for blank placement id ''"));
        // The failed show is not carried over to the reload that follows the next close.
        call("showInterstitialAd|insert1");
        // Two shows in all: the preloaded one and this one.
        assertEquals(2, logs("AdTopOnImpl").stream().filter(s -> s.contains("onInterstitialAdShow")).count());
    }

    @Test
    public void oneBannerBottomCentredScaledByScreenRatioUntilHidden() {
        // The second showBanner adds nothing, so only one banner view is added.
        call("showBanner|banner1", "showBanner|banner2");
        ATBannerView pBanner = (ATBannerView) added(0);
        FrameLayout.LayoutParams pParams = (FrameLayout.LayoutParams) pBanner.getLayoutParams();
        // Tied to the screen set by @Config: 360 x 640 dp at the xxhdpi factor of 3 is 1080 x 1920
        // pixels.
        assertEquals(756, pParams.width);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, pParams.gravity);
        assertNull(added(1));
        assertTrue(logged("AdTopOnImpl", "showBanner onBannerShow"));

        call("hideBanner");
        assertNull(pBanner.getParent());
        // A banner with a blank id fails, and a hideBanner afterwards still clears it.
        call("showBanner|", "hideBanner");
        assertTrue(logged("AdTopOnImpl", "onBannerFailed"));
    }

    @Test
    public void openAdShowsInAFullScreenContainerUntilDismissedOrHidden() {
        // Even a failed splash leaves its full-screen container at index 0, and the later shows
        // reuse it.
        call("showOpenAd|");
        assertTrue(logged("AdTopOnImpl", "onNoAdError"));
        ViewGroup pContainer = (ViewGroup) added(0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, pContainer.getLayoutParams().width);

        call("showOpenAd|open1#app1#code1#tx");
        assertEquals(1, pContainer.getChildCount());
        // Five seconds lets the splash end and be dismissed, which empties the container.
        idle(5);
        assertTrue(logged("AdTopOnImpl", "onAdDismiss"));
        assertEquals(0, pContainer.getChildCount());

        call("showOpenAd|open2#app2#code2#csj");
        assertEquals(1, pContainer.getChildCount());
        // hideOpenAd empties the container without waiting for the splash to end.
        call("hideOpenAd");
        assertEquals(0, pContainer.getChildCount());
    }
}
