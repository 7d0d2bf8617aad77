// A stand-in for the ad SDK's native ad: plain, no real service; no ad ever fills.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeAd {

    View getAdView();
}
