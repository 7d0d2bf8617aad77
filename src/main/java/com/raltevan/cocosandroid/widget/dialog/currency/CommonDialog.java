/*
 * Inflates layoutId and lets convertListener wire up its views. In onStart it applies the
 * outside-touch, width and gravity fields to the dialog window.
 */
package com.raltevan.cocosandroid.widget.dialog.currency;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

/**
 * A dialog showing the layout layoutId, whose views convertListener sets up.
 */
public class CommonDialog extends DialogController {
    public int layoutId;
    public BaseViewConvertListener convertListener;
    /**
     * Width in dp; 0 leaves the layout's own width.
     */
    public int width;
    public boolean outCancelable;
    public boolean showBottom;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        // Runs before the view is returned, so listeners are in place before the dialog appears;
        // convertListener must be set first.
        convertListener.convertView(new DialogViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(outCancelable);
        Window window = getDialog().getWindow();
        if (width > 0) {
            // Width is in dp: 300 at density 2.0 becomes 600 pixels, with the height wrapping the
            // content.
            window.setLayout((int) (width * getResources().getDisplayMetrics().density),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        window.setGravity(showBottom ? Gravity.BOTTOM : Gravity.CENTER);
    }

    public void show(FragmentManager manager) {
        // The fixed tag under which the fragment manager, and the tests, find the dialog.
        show(manager, "CommonDialog");
    }
}
