/*
 * Fetches a url with a shared OkHttpClient, writes the body to a path, and posts success or
 * failure to the main thread through a Handler made for each call.
 */
package lib.vocab.core.common.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载文件，结果在主线程回调
 */
public class FileDownloader {

    public interface Callback {
        void onSuccess(File file);

        void onFailure(Exception e);
    }

    public static OkHttpClient client = new OkHttpClient();

    /**
     * Without overwrite an existing file is handed back as it is.
     */
    public static void download(String url, String path, boolean overwrite, Callback callback) {
        File file = new File(path);
        if (!overwrite && file.exists()) {
            // This early success is called directly on the calling thread, not posted, and makes
            // no request.
            callback.onSuccess(file);
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status becomes an IOException, so a 404 reaches onFailure as "HTTP
                    // 404" through the same catch.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    // The whole body is read into memory before the file is written.
                    byte[] bytes = response.body().bytes();
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(bytes);
                    }
                    handler.post(() -> callback.onSuccess(file));
                } catch (IOException e) {
                    handler.post(() -> callback.onFailure(e));
                } finally {
                    // Closed on every path, success or failure.
                    response.close();
                }
            }
        });
    }
}
