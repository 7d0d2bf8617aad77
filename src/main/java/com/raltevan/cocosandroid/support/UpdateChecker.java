/*
 * Parses the update service's JSON answer for an AboutActivity. It then either opens a dialog
 * whose download button hands the url to an ACTION_VIEW intent, or shows a toast; compare decides
 * which by ordering version strings numerically.
 */
package com.raltevan.cocosandroid.support;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.raltevan.cocosandroid.activity.AboutActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Compares the version the update service names with the app's own: a newer one is offered for
 * download, otherwise the user is told the app is current.
 */
public class UpdateChecker {
    public final AboutActivity activity;

    public UpdateChecker(AboutActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the main thread with the update service's answer: {"version": .., "url": ..}.
     */
    public void check(String json) {
        String version;
        String url;
        try {
            JSONObject object = new JSONObject(json);
            version = object.getString("version");
            url = object.getString("url");
        } catch (JSONException e) {
            return;
        }
        // Only a strictly newer served version opens the dialog; an equal or older one gives the
        // toast.
        if (compare(version, activity.versionName) > 0) {
            new AlertDialog.Builder(activity)
                    .setTitle("发现新版本 V" + version)
                    .setMessage("新版本 V" + version + " 已发布，是否下载？")
                    .setPositiveButton("下载", (dialog, which) ->
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Compares dotted version numbers part by part ("1.10" is newer than "1.9").
     */
    private static int compare(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            // Parts are compared as integers and a missing part counts as 0: "1.10" against "1.9"
            // gives 10 > 9, and "1.0" against "1" is equal.
            int l = i < left.length ? Integer.parseInt(left[i]) : 0;
            int r = i < right.length ? Integer.parseInt(right[i]) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }
}
