// A stand-in for the phone sign-in SDK that WelcomeActivity uses: plain, no real service. It
// posts the phone number to the app's backend stand-in (server.example) and hands back the user
// it answers, as JSON, on the main thread.
package signin;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SignInClient {

    public interface Listener {
        void onSuccess(String userJson);

        void onFailure(String message);
    }

    public static void signIn(String phone, Listener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder()
                .url("http://server.example:80/app/user/login")
                .post(new FormBody.Builder().add("phone", phone).build())
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> listener.onFailure(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (response.isSuccessful()) {
                    mainHandler.post(() -> listener.onSuccess(body));
                } else {
                    mainHandler.post(() -> listener.onFailure(body));
                }
            }
        });
    }
}
