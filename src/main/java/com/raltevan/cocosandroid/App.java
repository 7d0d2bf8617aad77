/*
 * Runs at process start before any activity: it initializes LitePal, fills AppHelper's context and
 * preferences, and installs a permission delegate. Because this comes first, screens can use the
 * database and AppHelper from their own onCreate.
 */
package com.raltevan.cocosandroid;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

import org.litepal.LitePal;

import app.support.util.AppHelper;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        AppHelper.context = this;
        // The "app" file, kept apart from the "config" file that PlanMakeDialog and
        // WordListFragment use for the book id.
        AppHelper.preferences = getSharedPreferences("app", MODE_PRIVATE);
        // an empty permission request has nothing to ask: it is answered at once, with the empty
        // result; every other request goes to the framework
        ActivityCompat.setPermissionCompatDelegate(new ActivityCompat.PermissionCompatDelegate() {
            @Override
            public boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
                if (permissions.length > 0) return false;
                activity.onRequestPermissionsResult(requestCode, permissions, new int[0]);
                return true;
            }

            @Override
            public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                // Returning false leaves every activity result to the normal framework path.
                return false;
            }
        });
    }
}
