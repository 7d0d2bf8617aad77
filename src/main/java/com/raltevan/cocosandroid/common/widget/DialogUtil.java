/*
 * Shows an alert with a confirm and a cancel button. Confirm reports the which value given to
 * show() to the listener, so one listener can tell several prompts apart. Cancel only closes the
 * dialog. The listener must be set before confirm is pressed.
 */
package com.raltevan.cocosandroid.common.widget;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class DialogUtil {

    public Context context;
    public OnConfirmListener listener;

    public DialogUtil(Context context) {
        this.context = context;
    }

    public void show(String message, int which) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", (dialog, button) -> listener.onConfirm(which))
                .setNegativeButton("取消", null)
                .show();
    }

    public interface OnConfirmListener {
        void onConfirm(int which);
    }
}
