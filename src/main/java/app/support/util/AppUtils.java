/*
 * wordApi() builds the Retrofit client on first use from baseUrl as it stands at that moment, with
 * Gson for bodies, and returns the same instance on every later call. The other methods are small
 * helpers for logging and for reading the display size.
 */
package app.support.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.network.api.WordApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's network and screen helper: the one WordApi (its callbacks run on the main thread),
 * the log and the screen width.
 */
public class AppUtils {

    /**
     * Read only when wordApi() first builds the client; changing it later does not affect the
     * instance that already exists.
     */
    public static String baseUrl = "http://backend.example:80/";

    private static WordApi wordApi;

    /**
     * Synchronized so that two threads calling at the same time cannot build two clients.
     */
    public static synchronized WordApi wordApi() {
        if (wordApi == null) {
            wordApi = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // answers reach the screens on the main thread, as Retrofit does on a device
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build()
                    .create(WordApi.class);
        }
        return wordApi;
    }

    /**
     * Everything goes to Logcat at debug level under the tag AppUtils.
     */
    public static void log(String msg) {
        Log.d("AppUtils", msg);
    }

    /**
     * The screen width in pixels.
     */
    public static int screenWidth(Context context) {
        // Taken from the current configuration, so the value changes when the device rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
