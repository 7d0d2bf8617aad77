package com.raltevan.cocosandroid;

import android.app.Application;

import org.litepal.LitePal;

import app.support.util.AppHelper;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        AppHelper.context = this;
        AppHelper.preferences = getSharedPreferences("app", MODE_PRIVATE);
    }
}
