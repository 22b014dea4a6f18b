/*
 * Builds the splash screen under Robolectric, then builds MainActivity from the intent the splash
 * started. Then it sends each call line to JSBridge. The main looper only runs tasks when the test
 * advances virtual time, so each step idles the looper long enough for posted and delayed
 * callbacks to fire.
 */
package demo;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric and plays the game's part: each ';'-separated line of
 * -Dcalls goes through JSBridge as the game sends it. Left out of the test run; start it with
 * mvn -B test -Dtest=Launcher -Dcalls="showVideo|v1;showBanner|b1"
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @BeforeClass
    public static void logToStdout() {
        // Sends android Log output to the console, so the app's logs and the stubs' logs show in
        // the Maven output.
        ShadowLog.stream = System.out;
    }

    @Test
    public void run() {
        ShadowLooper pLooper = shadowOf(getMainLooper());
        SplashActivity pSplash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs tasks the splash posted within one second of virtual time before its started intent
        // is read on the next line.
        pLooper.idleFor(Duration.ofSeconds(1));
        Robolectric.buildActivity(MainActivity.class, shadowOf(pSplash).getNextStartedActivity()).setup();
        // An unset property gives an empty string, which splits into one empty item. That item is
        // skipped below, as are empty items from doubled or trailing semicolons.
        for (String sLine : System.getProperty("calls", "").split(";")) {
            if (!sLine.isEmpty()) {
                JSBridge.jsCallFunc(sLine);
                // Ten virtual seconds after each call let its posted callbacks, delayed ones
                // included, run before the next line is sent.
                pLooper.idleFor(Duration.ofSeconds(10));
            }
        }
    }
}
