/*
 * Inflates the top-bar layout into this LinearLayout and keeps the title view for setTitle. The
 * back arrow finishes the hosting activity.
 */
package com.raltevan.cocosandroid.common.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevan.cocosandroid.R;

/**
 * The title bar of the inner screens: a back arrow that closes the screen, and its title.
 */
public class TopBar extends LinearLayout {

    public TextView titleView;

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_top_bar, this, true);
        titleView = findViewById(R.id.top_bar_title);
        // getContext() is cast to Activity, so the bar must be inflated with an Activity as its
        // context. A different context would throw ClassCastException on the first back press.
        findViewById(R.id.top_bar_back).setOnClickListener(v -> ((Activity) getContext()).finish());
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
