/*
 * Runs on a worker thread. It reads the user id from preferences, loads the studied words through
 * LitePal and sends one blocking request per word, posting each bar update and the final finish()
 * to the UI thread.
 */
package com.raltevan.cocosandroid.support;

import com.raltevan.cocosandroid.activity.DataUploadActivity;
import com.raltevan.cocosandroid.sqlite_library.bean.WordTable;

import app.support.util.AppUtils;
import lib.vocab.core.data.db.WordStatusDb;

import org.litepal.LitePal;

import java.io.IOException;
import java.util.List;

/**
 * Uploads every studied word as a right answer, one request after the other, moving the bar
 * (0 to 4000) as it goes. Stops when its thread is interrupted or a request fails, then closes
 * the screen.
 */
public class UploadRunnable implements Runnable {
    public final DataUploadActivity activity;

    public UploadRunnable(DataUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String userId = (String) WordStatusDb.get(activity, "user_id", "");
        List<WordTable> words = LitePal.where("isstudy = ?", "1").find(WordTable.class);
        // The interrupt flag is checked before each word, so a stop takes effect between requests,
        // not during one.
        for (int i = 0; i < words.size() && !Thread.currentThread().isInterrupted(); i++) {
            try {
                AppUtils.wordApi().sureAnswer(userId, userId, "1", String.valueOf(words.get(i).getId())).execute();
            } catch (IOException e) {
                AppUtils.log(e.toString());
                break;
            }
            // Computed into a new local so the lambda captures a final value: with 3 words the bar
            // goes 1333, 2666, 4000. An empty list skips the loop, so nothing is divided.
            int progress = (i + 1) * 4000 / words.size();
            activity.runOnUiThread(() -> activity.seekBar.setProgress(progress));
        }
        activity.runOnUiThread(activity::finish);
    }
}
