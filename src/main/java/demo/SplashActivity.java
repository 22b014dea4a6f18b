/*
 * Shows the splash layout, lets the ad entity see the activity, then opens MainActivity and closes
 * itself.
 */
package demo;

import ad.AdManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import utils.RHelper;

/**
 * The launcher: shows the splash layout for a moment, then opens the game.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RHelper.layout_splash_dialog());
        AdManager.getInstance().getAdEntity().onSplashActivityOnCreate(this);
        // Posted rather than run at once, so the layout stays for 1000 ms; finish() takes the
        // splash off the back stack.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, 1000);
    }
}
