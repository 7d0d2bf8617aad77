/*
 * Shows one page. start() puts the title and the address into the intent, and onCreate reads them
 * back into the top bar and the WebView.
 */
package com.raltevan.cocosandroid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.raltevan.cocosandroid.R;
import com.raltevan.cocosandroid.base.BaseActivity;
import com.raltevan.cocosandroid.common.widget.TopBar;

/**
 * Shows one page (an asset or a web address) under a title bar.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Both extras must be passed here; onCreate reads them with no default.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        TopBar topBar = findViewById(R.id.topbar);
        topBar.setTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        // The address is loaded as given. The WebView's settings are not changed here, so page
        // JavaScript stays at the WebView default, which is off.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
