package com.raltevan.cocosandroid.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the banner container and the progress bar. A view missing from the layout, or of a
 * different type, throws during binding.
 */
public class DataUploadActivity_ViewBinding
        implements Unbinder {
    public DataUploadActivity target;

    public DataUploadActivity_ViewBinding(DataUploadActivity target, View source) {
        this.target = target;
        target.mBannerContainer = ((FrameLayout) Utils.findRequiredViewAsType(source, 2131296715, "field 'mBannerContainer'", FrameLayout.class));
        target.seekBar = ((ProgressBar) Utils.findRequiredViewAsType(source, 2131296771, "field 'seekBar'", ProgressBar.class));
    }

    /**
     * May run only once. A second call throws because target is already null.
     */
    public void unbind() {
        DataUploadActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mBannerContainer = null;
        target.seekBar = null;
    }
}
