/*
 * Declares the hooks that GameApplication and MainActivity call on the platform SDK at each
 * lifecycle point, plus a login entry that takes the split call fields.
 */
package sdk;

import android.content.Intent;

/**
 * Base for platform SDKs: the app forwards its Application and activity lifecycle to these
 * hooks.
 */
abstract public class ISdkBase {
    public abstract void onApplicationOnCreate();

    public abstract void onApplicationTerminate();

    public abstract void onActivityOnCreate();

    public abstract void onActivityResume();

    public abstract void onActivityPause();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public abstract void login(String[] _parms);
}
