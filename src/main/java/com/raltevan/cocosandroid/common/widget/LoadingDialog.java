/*
 * Loading dialog that can't be cancelled by back or outside touches, showing the text in its
 * message field.
 */
package com.raltevan.cocosandroid.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.raltevan.cocosandroid.R;

public class LoadingDialog extends Dialog {

    public String message;

    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        TextView messageView = findViewById(R.id.loading_message);
        // The message is read only when the dialog is first created, so it must be set before the
        // first show(). Later changes are not displayed.
        messageView.setText(message);
    }
}
