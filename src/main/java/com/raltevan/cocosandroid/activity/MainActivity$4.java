package com.raltevan.cocosandroid.activity;

import android.content.Intent;
import android.view.View;

import com.raltevan.cocosandroid.R;
import com.raltevan.cocosandroid.widget.dialog.currency.BaseViewConvertListener;

import app.main.core.widget.dialog.base.DialogController;
import app.main.core.widget.dialog.base.DialogViewHolder;

public class MainActivity$4 extends BaseViewConvertListener {
    public MainActivity activity;

    @Override
    public void convertView(DialogViewHolder viewHolder, final DialogController dialog) {
        viewHolder.setOnClickListener(R.id.tvEdit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity.context, MainActivity.class));
                dialog.a(false, false);
            }
        });
        viewHolder.setOnClickListener(R.id.tvDelete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.a(false, false);
            }
        });
    }
}
