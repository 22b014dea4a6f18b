/*
 * Each test starts a fresh MainActivity and feeds call lines through JSBridge as the game would.
 * It then advances the paused main looper, so posted calls and timed SDK callbacks run. Assertions
 * read the log under an ad class's tag and under the ConchJNI tag, and the views added to the
 * activity's content.
 */
package ad;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import demo.JSBridge;
import demo.MainActivity;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the game's activity; lines go in as the game sends them and the main looper runs. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestCase {
    protected MainActivity pActivity;

    @Before
    public void startGame() {
        // setup() takes the activity through create and resume, so the ad entity holds this
        // activity before any line is sent.
        pActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected void call(String... tLines) {
        for (String sLine : tLines) {
            JSBridge.jsCallFunc(sLine);
        }
        // All lines are posted before the looper runs, so they execute in order within the same
        // second.
        idle(1);
    }

    protected static void idle(int iSeconds) {
        // Advances the looper's clock, running every post and delay that falls due in that time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(iSeconds));
    }

    protected static List<String> logs(String sTag) {
        return ShadowLog.getLogsForTag(sTag).stream().map(pItem -> pItem.msg).collect(Collectors.toList());
    }

    protected static boolean logged(String sTag, String sPart) {
        return logs(sTag).stream().anyMatch(sMsg -> sMsg.contains(sPart));
    }

    /** What the game's JavaScript was sent. */
    protected static List<String> js() {
        return logs("ConchJNI");
    }

    /** The views the ads added over the activity's content. */
    protected View added(int i) {
        // MainActivity sets no content view, so index 0 is the first view an ad added; an index
        // past the end gives null.
        return ((ViewGroup) pActivity.findViewById(android.R.id.content)).getChildAt(i);
    }
}
