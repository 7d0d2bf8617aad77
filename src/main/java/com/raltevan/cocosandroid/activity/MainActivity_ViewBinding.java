/*
 * Binds MainActivity's views from the layout's root view using Butter Knife. The constructor looks
 * up each view by resource id, stores it into the activity's field, and keeps its own reference to
 * every view that takes clicks. Each of those views gets a DebouncingOnClickListener that passes
 * the tapped view to onViewClicked. Display-only views are found and cast in one step and get no
 * listener. unbind undoes this in two groups: it first clears the activity fields, then removes
 * each click listener and drops the reference kept here.
 */
package com.raltevan.cocosandroid.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raltevan.cocosandroid.R;
import com.raltevan.cocosandroid.widget.CircleImageView;

/**
 * Binds the activity's views by resource id and routes the ten clickable views to onViewClicked.
 * A view missing from the layout, or of a different type, throws while binding.
 */
public class MainActivity_ViewBinding
        implements Unbinder {
    /**
     * The activity whose fields are filled, cleared first in unbind.
     */
    public MainActivity target;
    /**
     * Click views are kept in this class, apart from the activity fields, because seven of them
     * have no field in MainActivity and unbind must still remove their listeners.
     */
    public View homeTitleView;
    public View headerImgView;
    public View shareView;
    public View settingView;
    public View searchView;
    public View iconView;
    public View backView;
    public View shuomingView;
    public View paygoView;
    public View aboutView;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        // The text names the field and the method in the error thrown when the view is absent from
        // the layout.
        View view = Utils.findRequiredView(source, R.id.home_title, "field 'homeTitle' and method 'onViewClicked'");
        // castView checks the type; the same view is then kept in the activity and here for
        // unbinding.
        target.homeTitle = Utils.castView(view, R.id.home_title, "field 'homeTitle'", TextView.class);
        this.homeTitleView = view;
        // Debouncing ignores further clicks on any bound view until the main looper has handled
        // the first, so a fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // All ten views share this one handler, so onViewClicked tells them apart by the
                // view's id.
                target.onViewClicked(p0);
            }
        });
        // A display-only view is found and cast in one step, with no listener and no reference
        // kept here.
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'navigationView'", BottomNavigationView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        // Same pattern as the title: an activity field plus a click reference.
        view = Utils.findRequiredView(source, R.id.header_img, "field 'headImg' and method 'onViewClicked'");
        target.headImg = Utils.castView(view, R.id.header_img, "field 'headImg'", CircleImageView.class);
        this.headerImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The TextView that UserInfoCallback fills with the user's phone number.
        target.userphone = Utils.findRequiredViewAsType(source, R.id.userphone, "field 'userphone'", TextView.class);
        target.yijianchi_number = Utils.findRequiredViewAsType(source, R.id.yijianchi_number, "field 'yijianchi_number'", TextView.class);
        target.learned = Utils.findRequiredViewAsType(source, R.id.learned, "field 'learned'", TextView.class);
        // The R.id.share view is stored in clockInView, so the field name and the id differ.
        view = Utils.findRequiredView(source, R.id.share, "field 'clockInView' and method 'onViewClicked'");
        target.clockInView = Utils.castView(view, R.id.share, "field 'clockInView'", ImageView.class);
        this.shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views only take clicks: MainActivity keeps no field for them, and the
        // reference kept here is the only one unbind can reach.
        view = Utils.findRequiredView(source, R.id.setting, "method 'onViewClicked'");
        this.settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
        this.searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon, "method 'onViewClicked'");
        this.iconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shuoming, "method 'onViewClicked'");
        this.shuomingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.paygo, "method 'onViewClicked'");
        this.paygoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about, "method 'onViewClicked'");
        this.aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * May run only once. A second call finds target null and throws.
     */
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is
        // nulled.
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so any later call hits the check above.
        this.target = null;
        // Each activity field set in the constructor is nulled; the seven click-only views never
        // had one.
        target.homeTitle = null;
        target.navigationView = null;
        target.drawerLayout = null;
        target.headImg = null;
        target.userphone = null;
        target.yijianchi_number = null;
        target.learned = null;
        target.clockInView = null;
        // Each listener is removed before its reference is dropped, so the view can no longer call
        // into the activity.
        this.homeTitleView.setOnClickListener(null);
        this.homeTitleView = null;
        this.headerImgView.setOnClickListener(null);
        this.headerImgView = null;
        this.shareView.setOnClickListener(null);
        this.shareView = null;
        this.settingView.setOnClickListener(null);
        this.settingView = null;
        this.searchView.setOnClickListener(null);
        this.searchView = null;
        this.iconView.setOnClickListener(null);
        this.iconView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.shuomingView.setOnClickListener(null);
        this.shuomingView = null;
        this.paygoView.setOnClickListener(null);
        this.paygoView = null;
        this.aboutView.setOnClickListener(null);
        this.aboutView = null;
    }
}
