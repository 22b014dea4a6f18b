/*
 * Wires the activity into the ad entity when it is created. After that it passes each lifecycle
 * event on, to the ad entity first and to the SDK second.
 */
package demo;

import ad.AdManager;
import ad.IAdBase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import sdk.ISdkBase;

/**
 * The game's activity: the ads add their views to it. Forwards its lifecycle to the ad entity
 * and the platform SDK.
 */
public class MainActivity extends Activity {
    private IAdBase pAdEntity;
    private ISdkBase pSdk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the SDK instance GameApplication created, so the application and the activity
        // share its state.
        pSdk = ((GameApplication) getApplication()).pSdk;
        pAdEntity = AdManager.getInstance().getAdEntity();
        // Must come before onActivityOnCreate, which builds the ad loader from the activity.
        pAdEntity.setActivity(this);
        pAdEntity.onActivityOnCreate();
        pSdk.onActivityOnCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        pAdEntity.onActivityResume();
        pSdk.onActivityResume();
    }

    @Override
    protected void onPause() {
        pAdEntity.onActivityPause();
        pSdk.onActivityPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Only the ad entity hears of the destroy; ISdkBase has no destroy hook.
        pAdEntity.onActivityDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results go only to the SDK; the ad entity is not told of them.
        pSdk.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to both, the ad entity first.
        pAdEntity.onRequestPermissionsResult(requestCode, permissions, grantResults);
        pSdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
