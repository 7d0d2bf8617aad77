package com.raltevan.cocosandroid.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the activity's views by resource id and routes the seven clickable views to onViewClicked.
 * Each lookup is required, so a view missing from the layout, or of a different type, throws while
 * binding.
 */
public class ChineseSelectionActivity_ViewBinding
        implements Unbinder {
    public ChineseSelectionActivity target;
    public View includeSimpleWordsView;
    public View tipsWordView;
    public View oneView;
    public View twoView;
    public View threeView;
    public View fourView;
    public View jixuView;

    /**
     * Each clickable view is also kept in a field of this binding. unbind() needs them to detach
     * the listeners later.
     */
    public ChineseSelectionActivity_ViewBinding(ChineseSelectionActivity target, View source) {
        this.target = target;
        target.newReply = ((TextView) Utils.findRequiredViewAsType(source, 2131296645, "field 'newReply'", TextView.class));
        target.phoneticSymbol = ((TextView) Utils.findRequiredViewAsType(source, 2131296673, "field 'phoneticSymbol'", TextView.class));
        target.jieshi = ((TextView) Utils.findRequiredViewAsType(source, 2131296557, "field 'jieshi'", TextView.class));
        target.oneImg = ((ImageView) Utils.findRequiredViewAsType(source, 2131296657, "field 'oneImg'", ImageView.class));
        target.oneName = ((TextView) Utils.findRequiredViewAsType(source, 2131296658, "field 'oneName'", TextView.class));
        target.twoImg = ((ImageView) Utils.findRequiredViewAsType(source, 2131297044, "field 'twoImg'", ImageView.class));
        target.twoName = ((TextView) Utils.findRequiredViewAsType(source, 2131297045, "field 'twoName'", TextView.class));
        target.threeImg = ((ImageView) Utils.findRequiredViewAsType(source, 2131296862, "field 'threeImg'", ImageView.class));
        target.threeName = ((TextView) Utils.findRequiredViewAsType(source, 2131296863, "field 'threeName'", TextView.class));
        target.fourImg = ((ImageView) Utils.findRequiredViewAsType(source, 2131296497, "field 'fourImg'", ImageView.class));
        target.fourName = ((TextView) Utils.findRequiredViewAsType(source, 2131296498, "field 'fourName'", TextView.class));
        // The same id is passed again to castView so that a type mismatch names the field and id
        // in its error.
        View view = Utils.findRequiredView(source, 2131296542, "field 'includeSimpleWords' and method 'onViewClicked'");
        target.includeSimpleWords = ((Button) Utils.castView(view, 2131296542, "field 'includeSimpleWords'", Button.class));
        this.includeSimpleWordsView = view;
        // A debouncing listener ignores a click that arrives right after another one. A double tap
        // therefore runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296868, "field 'tipsWord' and method 'onViewClicked'");
        target.tipsWord = ((Button) Utils.castView(view, 2131296868, "field 'tipsWord'", Button.class));
        this.tipsWordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.wordDetailsName = ((TextView) Utils.findRequiredViewAsType(source, 2131297090, "field 'wordDetailsName'", TextView.class));
        target.wainei = ((TextView) Utils.findRequiredViewAsType(source, 2131297073, "field 'wainei'", TextView.class));
        view = Utils.findRequiredView(source, 2131296655, "field 'one' and method 'onViewClicked'");
        target.one = ((RelativeLayout) Utils.castView(view, 2131296655, "field 'one'", RelativeLayout.class));
        this.oneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131297042, "field 'two' and method 'onViewClicked'");
        target.two = ((RelativeLayout) Utils.castView(view, 2131297042, "field 'two'", RelativeLayout.class));
        this.twoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296860, "field 'three' and method 'onViewClicked'");
        target.three = ((RelativeLayout) Utils.castView(view, 2131296860, "field 'three'", RelativeLayout.class));
        this.threeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296496, "field 'four' and method 'onViewClicked'");
        target.four = ((RelativeLayout) Utils.castView(view, 2131296496, "field 'four'", RelativeLayout.class));
        this.fourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296558, "field 'jixu' and method 'onViewClicked'");
        target.jixu = ((Button) Utils.castView(view, 2131296558, "field 'jixu'", Button.class));
        this.jixuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.englistJuzi = ((TextView) Utils.findRequiredViewAsType(source, 2131296468, "field 'englistJuzi'", TextView.class));
        target.englistChinese = ((TextView) Utils.findRequiredViewAsType(source, 2131296467, "field 'englistChinese'", TextView.class));
        target.fanyiddd = ((TextView) Utils.findRequiredViewAsType(source, 2131296481, "field 'fanyiddd'", TextView.class));
    }

    /**
     * May run only once. A second call finds target null and throws.
     */
    public void unbind() {
        ChineseSelectionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated call fails at the null check above before
        // touching any views.
        this.target = null;
        // Nulling the fields drops the activity's hold on its views after unbinding.
        target.newReply = null;
        target.phoneticSymbol = null;
        target.jieshi = null;
        target.oneImg = null;
        target.oneName = null;
        target.twoImg = null;
        target.twoName = null;
        target.threeImg = null;
        target.threeName = null;
        target.fourImg = null;
        target.fourName = null;
        target.includeSimpleWords = null;
        target.tipsWord = null;
        target.wordDetailsName = null;
        target.wainei = null;
        target.one = null;
        target.two = null;
        target.three = null;
        target.four = null;
        target.jixu = null;
        target.englistJuzi = null;
        target.englistChinese = null;
        target.fanyiddd = null;
        // Each listener captures the activity. Removing it breaks the path from the view back to
        // the activity.
        this.includeSimpleWordsView.setOnClickListener(null);
        this.includeSimpleWordsView = null;
        this.tipsWordView.setOnClickListener(null);
        this.tipsWordView = null;
        this.oneView.setOnClickListener(null);
        this.oneView = null;
        this.twoView.setOnClickListener(null);
        this.twoView = null;
        this.threeView.setOnClickListener(null);
        this.threeView = null;
        this.fourView.setOnClickListener(null);
        this.fourView = null;
        this.jixuView.setOnClickListener(null);
        this.jixuView = null;
    }
}
