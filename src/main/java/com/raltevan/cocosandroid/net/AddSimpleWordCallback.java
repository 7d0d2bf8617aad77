/*
 * OkHttp callback for the add-simple-word request. A network failure is only logged. A response
 * body is parsed as CodeInfo, and the handler runs only when the status is 200.
 */
package com.raltevan.cocosandroid.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.raltevan.cocosandroid.bean.CodeInfo;
import com.raltevan.cocosandroid.support.AddSimpleWordHandler;

import app.support.util.AppUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Once the server has taken the simple word (status 200), lets the handler move the quiz on, on
 * the main thread. Otherwise the quiz stays on the word.
 */
public class AddSimpleWordCallback implements Callback {
    public final AddSimpleWordHandler handler;

    public AddSimpleWordCallback(AddSimpleWordHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        AppUtils.log(e.toString());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body and closes it, so the body can be read only once. An empty
        // body makes Gson return null, which the next check skips.
        CodeInfo codeInfo = new Gson().fromJson(response.body().string(), CodeInfo.class);
        if (codeInfo != null && codeInfo.getStatus() == 200) {
            // OkHttp calls back on a worker thread, so the handler, a Runnable, is posted to the
            // main looper before it touches the UI.
            new Handler(Looper.getMainLooper()).post(handler);
        }
    }
}
