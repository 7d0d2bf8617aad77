/*
 * OkHttp calls these methods on its own worker thread. UserInfoCallback touches views, so the
 * finished text is passed to it through a Handler on the main looper; a failure is only logged.
 */
package app.main.core.net;

import android.os.Handler;
import android.os.Looper;

import app.main.core.callback.UserInfoCallback;
import app.support.util.AppUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reads the answer of the user request as text and hands it to the UserInfoCallback on the main
 * thread. A failed request leaves the screen as it is.
 */
public class JsonCallback implements Callback {
    public final UserInfoCallback callback;

    public JsonCallback(UserInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        AppUtils.log(e.toString());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here on the worker thread, because string() blocks on network I/O and
        // consumes the body, which can be read only once.
        String json = response.body().string();
        // Only the finished string crosses threads, so the main thread never waits on the network.
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(json));
    }
}
