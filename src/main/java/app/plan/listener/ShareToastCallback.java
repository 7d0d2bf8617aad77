/*
 * Passes a successfully produced image path, together with the activity, to
 * ShareActivity.onImageReady; a null path or a failure does nothing.
 */
package app.plan.listener;

import com.raltevan.cocosandroid.plan.ui.ShareActivity;

import app.share.ShareCallback;

public class ShareToastCallback implements ShareCallback {
    public final ShareActivity activity;

    public ShareToastCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String path) {
        if (path == null) {
            return;
        }
        ShareActivity.onImageReady(activity, path);
    }

    @Override
    public void onFail() {
    }
}
