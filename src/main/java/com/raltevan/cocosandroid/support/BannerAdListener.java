/*
 * Receives the result of a native ad request for a DataUploadActivity, then shows or hides that
 * activity's mBannerContainer.
 */
package com.raltevan.cocosandroid.support;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.raltevan.cocosandroid.activity.DataUploadActivity;

import java.util.List;

/**
 * Puts the loaded ad into the banner container of the upload screen, or hides the container when
 * no ad comes.
 */
public class BannerAdListener implements TTAdNative.NativeAdListener {
    public final DataUploadActivity activity;

    public BannerAdListener(DataUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        activity.mBannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> ads) {
        // Clearing first keeps a repeated load from stacking a second ad view; only the first ad
        // of the list is shown.
        activity.mBannerContainer.removeAllViews();
        activity.mBannerContainer.addView(ads.get(0).getAdView());
        activity.mBannerContainer.setVisibility(View.VISIBLE);
    }
}
