/*
 * Vertical list of four answer rows built in code, each holding a text with a result icon to its
 * right. A click on a row reports its index, 0 to 3, to the listener. setData fills the texts for
 * a new word, and showResult marks one row with a check or a cross.
 */
package com.raltevan.cocosandroid.plan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevan.cocosandroid.plan.R;

import java.util.List;

/**
 * 四个选项
 */
public class AnswerView extends LinearLayout {

    public interface AnswerListener {
        void onAnswerItemClick(View view, int position);
    }

    public AnswerListener listener;
    public TextView[] optionTexts = new TextView[4];
    public ImageView[] resultIcons = new ImageView[4];

    public AnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 12 dp converted to pixels. For example, density 2.0 gives 24 px of padding on every
        // side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < 4; i++) {
            // A final copy of i, because a lambda can only capture variables that are effectively
            // final.
            final int position = i;
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            optionTexts[i] = new TextView(context);
            optionTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            resultIcons[i] = new ImageView(context);
            // Width 0 with weight 1 lets the text take all the width the icon leaves.
            row.addView(optionTexts[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            row.addView(resultIcons[i]);
            // The listener must be set through setOnAnswerItemClickListener before the first
            // click, because the lambda reads the field at click time.
            row.setOnClickListener(v -> listener.onAnswerItemClick(v, position));
            addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnAnswerItemClickListener(AnswerListener listener) {
        this.listener = listener;
    }

    /**
     * Shows four options and clears the marks of the last word.
     */
    public void setData(List<String> data) {
        for (int i = 0; i < 4; i++) {
            // data must hold at least four items, or get throws IndexOutOfBoundsException. Only
            // the first four are shown.
            optionTexts[i].setText(data.get(i));
            resultIcons[i].setImageDrawable(null);
        }
    }

    public void showResult(int position, boolean right) {
        // position must be 0 to 3. The icon stays until the next setData clears it.
        resultIcons[position].setImageResource(right ? R.drawable.ic_check : R.drawable.ic_close);
    }
}
