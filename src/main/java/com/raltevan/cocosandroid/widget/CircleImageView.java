/*
 * Adds no drawing of its own: both constructors pass straight to AppCompatImageView, and the
 * two-argument one serves layout inflation.
 */
package com.raltevan.cocosandroid.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
