/*
 * Shows the app's about screen: a title bar, the installed version name and four tap targets. Two
 * targets open bundled HTML pages in WebViewActivity, one builds a mail intent and offers it
 * through a chooser, and one sends an update request with OkHttp. The update response is handled
 * by UpdateResponseCallback, which is given a fresh UpdateChecker and this activity.
 */
package com.raltevan.cocosandroid.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.raltevan.cocosandroid.R;
import com.raltevan.cocosandroid.base.BaseActivity;
import com.raltevan.cocosandroid.common.widget.TopBar;
import com.raltevan.cocosandroid.net.UpdateResponseCallback;
import com.raltevan.cocosandroid.support.UpdateChecker;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {

    /**
     * Stays empty when the package lookup in onCreate throws.
     */
    public String versionName = "";

    /**
     * No new-task flag is added, so callers should pass an Activity context; Android rejects
     * starting an activity from other contexts without that flag.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TopBar topBar = findViewById(R.id.topbar);
        topBar.setTitle(getTitle().toString());
        TextView currentVersion = findViewById(R.id.current_version);
        // If the lookup throws, the label keeps its layout text and versionName stays empty.
        try {
            PackageInfo packageInfo = mContext.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), 0);
            versionName = packageInfo.versionName;
            // For example, a versionName of 1.2.0 is shown as "V 1.2.0".
            currentVersion.setText(String.format("V %s", versionName));
        } catch (PackageManager.NameNotFoundException e) {

        }

        findViewById(R.id.yonghuxieyi).setOnClickListener(v -> {
            WebViewActivity.start(AboutActivity.this, "用户使用协议", "file:///android_asset/protocol.html");
        });

        findViewById(R.id.yinsi).setOnClickListener(v -> {
            WebViewActivity.start(AboutActivity.this, "隐私政策", "file:///android_asset/privacyAgreement.html");
        });

        findViewById(R.id.email).setOnClickListener(v -> {
            // ACTION_SENDTO with a mailto URI limits the handlers to apps that send email.
            Uri uri = Uri.parse("mailto:support@mail.example");
            Intent email = new Intent(Intent.ACTION_SENDTO, uri);
            email.putExtra(Intent.EXTRA_EMAIL, "support@mail.example");
            email.putExtra(Intent.EXTRA_SUBJECT, "树思维背单词");
            email.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(Intent.createChooser(email, "选择邮箱"));
        });

        // Each tap builds a new checker, request and OkHttpClient. enqueue returns at once, and
        // the response reaches the callback on an OkHttp background thread.
        findViewById(R.id.check_update).setOnClickListener((view -> {
            UpdateChecker checker = new UpdateChecker(this);
            Request.Builder builder = new Request.Builder();
            builder.url("http://backend.example:3000/update");
            new OkHttpClient().newCall(builder.build()).enqueue(new UpdateResponseCallback(checker, this));
        }));


    }
}
