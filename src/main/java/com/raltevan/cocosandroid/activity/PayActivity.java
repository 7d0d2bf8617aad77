/*
 * Pay screen. Its single button asks BillingClient to pay and shows the outcome in a text view
 * below. On success it rewrites the stored user JSON with pay set to true, under the same "user"
 * key that UserInfoCallback overwrites with the server's copy.
 */
package com.raltevan.cocosandroid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.raltevan.cocosandroid.R;
import com.raltevan.cocosandroid.base.BaseActivity;
import com.raltevan.cocosandroid.common.widget.TopBar;

import app.support.util.AppHelper;
import billing.BillingClient;

/**
 * 去广告：付费后不再显示广告
 */
public class PayActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, PayActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        TopBar topBar = findViewById(R.id.topbar);
        topBar.setTitle("去广告");
        TextView payResult = findViewById(R.id.pay_result);
        findViewById(R.id.pay).setOnClickListener(v -> {
            // The result of pay() decides the branch at once, as the button click is handled.
            if (BillingClient.pay()) {
                // The user becomes a JSON tree so that one property can be added while every other
                // field is kept.
                JsonObject user = new Gson().toJsonTree(AppHelper.getUser()).getAsJsonObject();
                user.addProperty("pay", true);
                // Stored as plain JSON under "user", where AppHelper.getUser reads it back while
                // logged_in is true.
                AppHelper.preferences.edit().putString("user", user.toString()).apply();
                payResult.setText("支付成功，广告已去除");
            } else {
                payResult.setText("未支付，广告仍会显示");
            }
        });
    }
}
