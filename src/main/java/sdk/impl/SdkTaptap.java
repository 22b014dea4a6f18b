/*
 * Implements every ISdkBase hook as an empty method, so lifecycle, result and login calls return
 * at once without using their arguments.
 */
package sdk.impl;

import android.content.Intent;

import sdk.ISdkBase;

public class SdkTaptap extends ISdkBase {
    @Override
    public void onApplicationOnCreate() {
    }

    @Override
    public void onApplicationTerminate() { }

    @Override
    public void onActivityOnCreate() { }

    @Override
    public void onActivityResume() { }

    @Override
    public void onActivityPause() { }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { }

    /**
     * Accepts _parms but does nothing with it; no login flow or callback follows.
     */
    @Override
    public void login(String[] _parms) {
    }
}
