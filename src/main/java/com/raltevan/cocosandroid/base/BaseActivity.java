/*
 * Base activity that keeps itself in mContext after onCreate, so subclasses can hand a Context to
 * lambdas and inner classes.
 */
package com.raltevan.cocosandroid.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    public Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }
}
