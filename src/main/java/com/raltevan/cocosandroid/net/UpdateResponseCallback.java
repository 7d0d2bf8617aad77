/*
 * OkHttp callback for the update request. It reads the answer's body on the worker thread and
 * passes the text to UpdateChecker.check on the activity's UI thread. Failures are only logged.
 */
package com.raltevan.cocosandroid.net;

import android.app.Activity;

import com.raltevan.cocosandroid.support.UpdateChecker;

import app.support.util.AppUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands the answer of the update request to the UpdateChecker on the main thread.
 */
public class UpdateResponseCallback implements Callback {
    public final UpdateChecker checker;
    public final Activity activity;

    public UpdateResponseCallback(UpdateChecker checker, Activity activity) {
        this.checker = checker;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        AppUtils.log(e.toString());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Read here, off the main thread, because reading may block on the network. Only the
        // finished string is passed to the UI thread.
        String json = response.body().string();
        activity.runOnUiThread(() -> checker.check(json));
    }
}
