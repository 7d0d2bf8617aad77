/*
 * Signs a user in with the phone number typed on the welcome screen. The click hands the number to
 * SignInClient, and on success the screen stores the returned user, sets the logged-in flag, opens
 * MainActivity and closes itself. On failure it only shows a toast and stays open.
 */
package com.raltevan.cocosandroid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.google.gson.Gson;
import com.raltevan.cocosandroid.R;
import com.raltevan.cocosandroid.base.BaseActivity;
import com.raltevan.cocosandroid.common.bean.UserBean;

import app.support.util.AppHelper;
import signin.SignInClient;

/**
 * 手机号登录/注册
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        EditText phoneEdit = findViewById(R.id.phone);
        findViewById(R.id.login).setOnClickListener(v ->
            SignInClient.signIn(phoneEdit.getText().toString(), new SignInClient.Listener() {
                @Override
                public void onSuccess(String userJson) {
                    // Only the data part of the answer is kept. It is turned back into JSON so
                    // other screens can read it back as an AppUserBean, and its id is stored on
                    // its own under user_id.
                    UserBean.AppUserBean user = new Gson().fromJson(userJson, UserBean.class).getData();
                    AppHelper.preferences.edit()
                        .putString("user", new Gson().toJson(user))
                        .putString("user_id", user.getId())
                        .apply();
                    AppHelper.setLoggedIn(true);
                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                    // finish() takes the welcome screen off the back stack, so back from the main
                    // screen does not return here.
                    finish();
                }

                @Override
                public void onFailure(String message) {
                    AppHelper.showToast("登录失败");
                }
            }));
    }
}
