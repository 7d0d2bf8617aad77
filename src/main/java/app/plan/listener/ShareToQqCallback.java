/*
 * On a successful save, sends the image at the returned local path to QQ through the Tencent SDK,
 * with the activity's qqShareListener receiving the share result; a failure does nothing.
 */
package app.plan.listener;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.tauth.Tencent;
import com.raltevan.cocosandroid.plan.ui.ShareActivity;

import app.share.ShareCallback;

public class ShareToQqCallback implements ShareCallback {
    public final ShareActivity activity;

    public ShareToQqCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String path) {
        if (path == null) {
            return;
        }
        // A null path has already returned above; this check also drops an empty path, so the SDK
        // only gets a non-empty file location.
        if (!TextUtils.isEmpty(path)) {
            // Share the saved local image to QQ
            Tencent tencent = Tencent.createInstance("", this.activity.getApplicationContext());
            Bundle bundle = new Bundle();
            bundle.putInt("req_type", 5);
            bundle.putString("imageLocalUrl", path);
            bundle.putInt("cflag", 1);
            tencent.shareToQQ(this.activity, bundle, this.activity.qqShareListener);
        }
    }

    @Override
    public void onFail() {
    }
}
