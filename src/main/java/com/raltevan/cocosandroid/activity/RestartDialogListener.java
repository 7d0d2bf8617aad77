/*
 * Sets up a two-button dialog for MainActivity. tvEdit starts MainActivity from the activity's
 * mContext and closes the dialog; tvDelete only closes it.
 */
package com.raltevan.cocosandroid.activity;

import android.content.Intent;
import android.view.View;

import com.raltevan.cocosandroid.R;
import com.raltevan.cocosandroid.widget.dialog.currency.BaseViewConvertListener;

import com.raltevan.cocosandroid.widget.dialog.currency.DialogController;
import com.raltevan.cocosandroid.widget.dialog.currency.DialogViewHolder;

public class RestartDialogListener extends BaseViewConvertListener {
    /**
     * Must be set before tvEdit is tapped; that click uses both the activity and its mContext.
     */
    public MainActivity activity;

    @Override
    public void convertView(DialogViewHolder viewHolder, final DialogController dialog) {
        viewHolder.setOnClickListener(R.id.tvEdit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No intent flags are added, so what happens to the running MainActivity is left
                // to its launch mode.
                activity.startActivity(new Intent(activity.mContext, MainActivity.class));
                dialog.dismiss();
            }
        });
        viewHolder.setOnClickListener(R.id.tvDelete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
