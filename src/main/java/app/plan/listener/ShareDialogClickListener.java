/*
 * Dialog button handler for the share screen: a press of any button, whatever its index, issues a
 * permission request from the share activity with request code 0, whose answer arrives in that
 * activity's permission-result callback.
 */
package app.plan.listener;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.raltevan.cocosandroid.plan.ui.ShareActivity;

public class ShareDialogClickListener implements DialogInterface.OnClickListener {
    public final ShareActivity activity;
    public final String shareText;

    public ShareDialogClickListener(ShareActivity activity, String shareText) {
        this.activity = activity;
        this.shareText = shareText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(this.activity, new String[]{}, 0);
    }
}
