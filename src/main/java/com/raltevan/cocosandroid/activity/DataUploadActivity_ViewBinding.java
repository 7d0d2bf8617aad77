/*
 * Binds DataUploadActivity's banner container and progress bar. The constructor finds each id in
 * source, casts it and stores it on the target. unbind nulls both fields and throws if bindings
 * were already cleared.
 */
package com.raltevan.cocosandroid.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevan.cocosandroid.R;

public class DataUploadActivity_ViewBinding
        implements Unbinder {
    public DataUploadActivity target;

    public DataUploadActivity_ViewBinding(DataUploadActivity target, View source) {
        this.target = target;
        target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mBannerContainer'", FrameLayout.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", ProgressBar.class);
    }

    public void unbind() {
        DataUploadActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mBannerContainer = null;
        target.seekBar = null;
    }
}
