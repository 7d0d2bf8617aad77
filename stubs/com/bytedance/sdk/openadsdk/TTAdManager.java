// A stand-in for the ad SDK's manager: plain, no real service; no ad ever fills.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    /**
     * An ad loader that never has an ad: every request hears an error at once.
     */
    public TTAdNative createAdNative(Context context) {
        return (adSlot, listener) -> listener.onError(20001, "no fill");
    }

    /**
     * Asks for nothing: the stand-in needs no permission.
     */
    public void requestPermissionIfNecessary(Context context) {
    }
}
