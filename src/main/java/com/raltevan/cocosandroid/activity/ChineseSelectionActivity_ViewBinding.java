/*
 * Wires ChineseSelectionActivity's bound fields and click handler to the views in source. The
 * constructor finds each view by id, casts it to the field's type and stores it on the target. The
 * seven clickable views also get a DebouncingOnClickListener that forwards to onViewClicked and
 * are kept in fields so unbind can detach them. unbind nulls every target field and listener, and
 * a second call throws. The constructor must run after the layout is inflated, because Butter
 * Knife's required lookups throw when an id is missing.
 */
package com.raltevan.cocosandroid.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevan.cocosandroid.R;

public class ChineseSelectionActivity_ViewBinding
        implements Unbinder {
    /**
     * Set to null by unbind; unbind uses the null to detect a second call.
     */
    public ChineseSelectionActivity target;
    /**
     * The clickable views are kept here only so unbind can remove their listeners.
     */
    public View includeSimpleWordsView;
    public View tipsWordView;
    public View oneView;
    public View twoView;
    public View threeView;
    public View fourView;
    public View jixuView;

    public ChineseSelectionActivity_ViewBinding(ChineseSelectionActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType finds and casts in one step. The quoted text names the field in
        // the exception Butter Knife throws when the view is missing or of the wrong type.
        target.newReply = Utils.findRequiredViewAsType(source, R.id.new_reply, "field 'newReply'", TextView.class);
        target.phoneticSymbol = Utils.findRequiredViewAsType(source, R.id.phonetic_symbol, "field 'phoneticSymbol'", TextView.class);
        target.jieshi = Utils.findRequiredViewAsType(source, R.id.jieshi, "field 'jieshi'", TextView.class);
        target.oneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'oneImg'", ImageView.class);
        target.oneName = Utils.findRequiredViewAsType(source, R.id.one_name, "field 'oneName'", TextView.class);
        target.twoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'twoImg'", ImageView.class);
        target.twoName = Utils.findRequiredViewAsType(source, R.id.two_name, "field 'twoName'", TextView.class);
        target.threeImg = Utils.findRequiredViewAsType(source, R.id.three_img, "field 'threeImg'", ImageView.class);
        target.threeName = Utils.findRequiredViewAsType(source, R.id.three_name, "field 'threeName'", TextView.class);
        target.fourImg = Utils.findRequiredViewAsType(source, R.id.four_img, "field 'fourImg'", ImageView.class);
        target.fourName = Utils.findRequiredViewAsType(source, R.id.four_name, "field 'fourName'", TextView.class);
        // Clickable views are looked up as plain View first, so the same object can be cast for
        // the field and also stored for unbind.
        View view = Utils.findRequiredView(source, R.id.include_simple_words, "field 'includeSimpleWords' and method 'onViewClicked'");
        target.includeSimpleWords = Utils.castView(view, R.id.include_simple_words, "field 'includeSimpleWords'", Button.class);
        this.includeSimpleWordsView = view;
        // Butter Knife's debouncing drops any further click on a debounced view until the main
        // thread runs its posted re-enable, which stops a double tap from answering twice. p0 is
        // the tapped view, and onViewClicked switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tips_word, "field 'tipsWord' and method 'onViewClicked'");
        target.tipsWord = Utils.castView(view, R.id.tips_word, "field 'tipsWord'", Button.class);
        this.tipsWordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are bound without a listener.
        target.wordDetailsName = Utils.findRequiredViewAsType(source, R.id.word_details_name, "field 'wordDetailsName'", TextView.class);
        target.wainei = Utils.findRequiredViewAsType(source, R.id.wainei, "field 'wainei'", TextView.class);
        view = Utils.findRequiredView(source, R.id.one, "field 'one' and method 'onViewClicked'");
        target.one = Utils.castView(view, R.id.one, "field 'one'", RelativeLayout.class);
        this.oneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.two, "field 'two' and method 'onViewClicked'");
        target.two = Utils.castView(view, R.id.two, "field 'two'", RelativeLayout.class);
        this.twoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.three, "field 'three' and method 'onViewClicked'");
        target.three = Utils.castView(view, R.id.three, "field 'three'", RelativeLayout.class);
        this.threeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.four, "field 'four' and method 'onViewClicked'");
        target.four = Utils.castView(view, R.id.four, "field 'four'", RelativeLayout.class);
        this.fourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The continue button goes through the same handler and, like the others, is stored for
        // unbind.
        view = Utils.findRequiredView(source, R.id.jixu, "field 'jixu' and method 'onViewClicked'");
        target.jixu = Utils.castView(view, R.id.jixu, "field 'jixu'", Button.class);
        this.jixuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Text views for the example sentence, its translation and the answer word; showWord and
        // showResult toggle them.
        target.englistJuzi = Utils.findRequiredViewAsType(source, R.id.englist_juzi, "field 'englistJuzi'", TextView.class);
        target.englistChinese = Utils.findRequiredViewAsType(source, R.id.englist_chinese, "field 'englistChinese'", TextView.class);
        target.fanyiddd = Utils.findRequiredViewAsType(source, R.id.fanyiddd, "field 'fanyiddd'", TextView.class);
    }

    public void unbind() {
        ChineseSelectionActivity target = this.target;
        // A second unbind fails fast rather than touching views already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fields drops the activity's references to the views.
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
        // Removing the listeners matters because each anonymous listener holds the target captured
        // from the constructor.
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
