/*
 * Shows a progress bar and a banner ad while UploadRunnable runs on a background thread. onCreate
 * sets the bar's maximum, creates the ad loader, asks the SDK to request permissions if needed,
 * loads one native ad into BannerAdListener, then starts the upload thread. onDestroy interrupts
 * that thread.
 */
package com.raltevan.cocosandroid.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.raltevan.cocosandroid.R;
import com.raltevan.cocosandroid.base.BaseActivity;
import com.raltevan.cocosandroid.support.BannerAdListener;
import com.raltevan.cocosandroid.support.UploadRunnable;

public class DataUploadActivity extends BaseActivity {

    @BindView(R.id.banner_container)
    public FrameLayout mBannerContainer;
    @BindView(R.id.seekBar)
    public ProgressBar seekBar;
    public Thread uploadThread;

    public TTAdNative adNative;

    /**
     * Reads activity.adNative, so it must run after onCreate has assigned it. It asks for a single
     * native ad, whose result goes to BannerAdListener.
     */
    public static void loadNativeAd(DataUploadActivity activity) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(300, 450)
                .setNativeAdType(2)
                .setAdCount(1)
                .build();
        activity.adNative.loadNativeAd(adSlot, new BannerAdListener(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_upload);
        ButterKnife.bind(this);
        // Any progress value set on the bar is measured against this maximum of 4000.
        seekBar.setMax(4000);
        adNative = TTAdSdk.getAdManager().createAdNative(this);
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
        loadNativeAd(this);

        // Thread.start throws if called twice on one thread, so one thread is created and started
        // once per activity instance.
        if (uploadThread == null) {
            uploadThread = new Thread(new UploadRunnable(this));
        }
        uploadThread.start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // interrupt only sets the thread's interrupt flag or wakes a blocking call; the upload
        // stops only if UploadRunnable responds to it.
        uploadThread.interrupt();
    }

}
