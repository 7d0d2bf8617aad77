/*
 * Process-wide statics filled by App.onCreate: the application context, the "app" preferences, a
 * toast helper for any thread, and the stored user behind a login flag. Nothing here works before
 * App has set the two fields.
 */
package app.support.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.raltevan.cocosandroid.common.bean.UserBean;

public class AppHelper {

    /**
     * The app's preferences file "app", set by the Application.
     */
    public static SharedPreferences preferences;
    /**
     * The Application itself, so a toast never holds on to an activity.
     */
    public static Context context;

    public static void showToast(String text) {
        // From another thread the method posts itself to the main looper, where the second call
        // takes this branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showToast(text));
        }
    }

    /**
     * The signed-in user, or null.
     */
    public static UserBean.AppUserBean getUser() {
        String json = preferences.getString("user", "");
        // Both are needed: while logged_in is false the stored JSON is ignored, so
        // setLoggedIn(false) hides the user without deleting it.
        if (!preferences.getBoolean("logged_in", false) || TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, UserBean.AppUserBean.class);
    }

    public static void setLoggedIn(boolean loggedIn) {
        preferences.edit().putBoolean("logged_in", loggedIn).apply();
    }
}
