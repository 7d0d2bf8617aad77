/*
 * Holds a dialog's inflated root. setOnClickListener looks the view up by id in that root on every
 * call, so the id must exist in the layout.
 */
package com.raltevan.cocosandroid.widget.dialog.currency;

import android.view.View;

/**
 * The inflated layout of a dialog.
 */
public class DialogViewHolder {
    public final View convertView;

    public DialogViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        convertView.findViewById(viewId).setOnClickListener(listener);
    }
}
