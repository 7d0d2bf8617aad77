/*
 * Receives the raw response text from JsonCallback, already on the main thread, and turns it into
 * a UserBean with Gson before it touches the activity's view or the preferences.
 */
package app.main.core.callback;

import app.support.util.AppHelper;

import com.google.gson.Gson;
import com.raltevan.cocosandroid.activity.MainActivity;
import com.raltevan.cocosandroid.common.bean.UserBean;

/**
 * Shows the signed-in user's phone on the main screen and stores the user as the server sent it
 * (so its paid state is current). Runs on the main thread.
 */
public class UserInfoCallback {
    public final MainActivity activity;

    public UserInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(String json) {
        UserBean userBean = new Gson().fromJson(json, UserBean.class);
        // Gson returns null for empty input, so an empty body and a bean without its data part
        // both stop here, and the shown phone and the stored user stay as they were.
        if (userBean == null || userBean.getData() == null) {
            return;
        }
        activity.userphone.setText(userBean.getData().getPhone());
        // Only the data part is written, under the key that AppHelper.getUser reads back.
        AppHelper.preferences.edit().putString("user", new Gson().toJson(userBean.getData())).apply();
    }
}
