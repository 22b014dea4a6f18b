/*
 * Checks the launch path. The splash shows its tips view, opens MainActivity after one second and
 * finishes. The ad entity then holds the application and the new activity.
 */
package ad;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import demo.MainActivity;
import demo.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utils.RHelper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void splashShowsTipsThenOpensTheGameWhichTheAdEntityHolds() {
        SplashActivity pSplash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(pSplash.findViewById(RHelper.id_tipsView()).isShown());

        // Matches the 1000 ms delay in SplashActivity, so the posted start runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent pNext = shadowOf(pSplash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), pNext.getComponent().getClassName());
        assertTrue(pSplash.isFinishing());

        // Built from the intent the splash sent, as at a real launch.
        MainActivity pMain = Robolectric.buildActivity(MainActivity.class, pNext).setup().get();
        IAdBase pAdEntity = AdManager.getInstance().getAdEntity();
        // GameApplication gave itself to the ad entity in its onCreate; MainActivity did the same
        // in its own.
        assertSame(RuntimeEnvironment.getApplication(), pAdEntity.getApplication());
        assertSame(pMain, pAdEntity.getActivity());
    }
}
