/*
 * Share callback that reports the outcome with a toast: a non-null path posts the success task and
 * a failure posts the fail task. Both go through runOnUiThread, so the toast is shown on the main
 * thread whatever thread calls back.
 */
package app.plan.listener;

import com.raltevan.cocosandroid.plan.ui.ShareActivity;

import app.share.ShareCallback;

public class ShareResultCallback implements ShareCallback {
    public final ShareActivity activity;

    public ShareResultCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String path) {
        if (path == null) {
            return;
        }
        this.activity.runOnUiThread(ShowShareSuccessTask.INSTANCE);
    }

    @Override
    public void onFail() {
        this.activity.runOnUiThread(ShowShareFailTask.INSTANCE);
    }
}
