// Stand-in for the LayaAir runtime (a whole game engine, not rebuilt here). RunJS only logs the
// script the game would be sent.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String sScript) {
        Log.i("ConchJNI", "RunJS " + sScript);
    }
}
