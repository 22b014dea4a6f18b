/*
 * Sets up the ad entity and the platform SDK when the process starts, and tells the SDK when the
 * process ends.
 */
package demo;

import ad.AdManager;
import ad.IAdBase;

import android.app.Application;

import sdk.ISdkBase;
import sdk.impl.SdkTaptap;

/**
 * Hands itself to the ad entity, which initialises the ad SDKs, and forwards its lifecycle to the
 * platform SDK.
 */
public class GameApplication extends Application {
    /**
     * MainActivity reads this same instance through getApplication().
     */
    public ISdkBase pSdk = new SdkTaptap();

    @Override
    public void onCreate() {
        super.onCreate();
        IAdBase pAdEntity = AdManager.getInstance().getAdEntity();
        // Set before onApplicationOnCreate, which initialises the ad SDK from this application's
        // context.
        pAdEntity.setApplication(this);
        pAdEntity.onApplicationOnCreate();
        pSdk.onApplicationOnCreate();
    }

    @Override
    public void onTerminate() {
        pSdk.onApplicationTerminate();
        super.onTerminate();
    }
}
