/*
 * Settings screen. Three switches each mirror one boolean in the app preferences, and a row opens
 * DataUploadActivity.
 */
package com.raltevan.cocosandroid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.raltevan.cocosandroid.R;
import com.raltevan.cocosandroid.base.BaseActivity;
import com.raltevan.cocosandroid.common.widget.TopBar;

import app.support.util.AppHelper;
import lib.tools.core.data.base.settings.SettingUtils;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        TopBar topBar = findViewById(R.id.topbar);
        topBar.setTitle("设置");
        bindSwitch(R.id.switch_voice, "voice");
        bindSwitch(R.id.switch_sound, "sound");
        bindSwitch(R.id.switch_vibration, "vibration");
        findViewById(R.id.data_upload).setOnClickListener(v ->
            startActivity(new Intent(SettingActivity.this, DataUploadActivity.class)));
    }

    /**
     * The initial state comes from SettingUtils.isEnabled, and each change is written straight
     * into AppHelper.preferences under the same key. The listener is attached after setChecked, so
     * setting the initial state writes nothing back.
     */
    public void bindSwitch(int id, String key) {
        CompoundButton button = findViewById(id);
        button.setChecked(SettingUtils.isEnabled(this, key));
        button.setOnCheckedChangeListener((view, checked) ->
            AppHelper.preferences.edit().putBoolean(key, checked).apply());
    }
}
