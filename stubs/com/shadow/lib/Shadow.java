// A stand-in for the ad SDK's Shadow entry point: plain, no real service; no ad ever fills.
package com.shadow.lib;

import android.app.Activity;

public class Shadow {

    private static final Shadow INSTANCE = new Shadow();

    public static Shadow sharedInstance() {
        return INSTANCE;
    }

    public void showBanner(Activity activity) {
    }
}
