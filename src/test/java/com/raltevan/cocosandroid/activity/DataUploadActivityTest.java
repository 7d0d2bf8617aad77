/*
 * Robolectric tests that drive DataUploadActivity against the in-process BackendServer. Each test
 * saves WordTable rows first, builds the activity, and pumps the main looper until it finishes.
 * The test then reads the activity's views and the answers the server recorded. The server is
 * started before every test because the activity sends its answers to it during the run.
 */
package com.raltevan.cocosandroid.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.raltevan.cocosandroid.sqlite_library.bean.WordTable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.support.util.AppHelper;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DataUploadActivityTest {

    @Before
    public void startServer() throws Exception {
        BackendServer.start();
    }

    /**
     * Polls up to 200 times with 25 ms sleeps, about five seconds, so background work can proceed
     * while queued main-thread messages are drained. It returns the activity whether or not it
     * finished, so the caller asserts isFinishing itself.
     */
    private static DataUploadActivity uploadUntilFinished() throws InterruptedException {
        DataUploadActivity activity = Robolectric.buildActivity(DataUploadActivity.class).setup().get();
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static WordTable word(String text, boolean studied) {
        WordTable word = new WordTable();
        word.setWord(text);
        word.setStudy(studied);
        word.save();
        return word;
    }

    @Test
    public void uploadsStudiedWordsFillsBarAndEnds() throws Exception {
        // The test later matches this user id against each answer's "userid" field, so answers the
        // server recorded from other tests are ignored.
        AppHelper.preferences.edit().putString("user_id", "uploader").commit();
        WordTable first = word("abandon", true);
        // An unstudied word between the two studied ones shows that only studied words are sent,
        // and in the order they were saved.
        word("ability", false);
        WordTable second = word("absent", true);

        DataUploadActivity activity = uploadUntilFinished();

        assertTrue(activity.isFinishing());
        // A finished upload leaves the bar at 4000.
        assertEquals(4000, activity.seekBar.getProgress());
        List<String> uploaded = new ArrayList<>();
        for (Map<String, String> answer : BackendServer.answers) {
            if ("uploader".equals(answer.get("userid"))) {
                assertEquals("1", answer.get("status"));
                uploaded.add(answer.get("id"));
            }
        }
        // The ids are compared as a list, so the order in which the server recorded them matters.
        assertEquals(List.of(String.valueOf(first.getId()), String.valueOf(second.getId())), uploaded);
    }

    @Test
    public void bannerHidesWhenNoAdFills() throws Exception {
        DataUploadActivity activity = uploadUntilFinished();
        assertEquals(View.GONE, activity.mBannerContainer.getVisibility());
    }
}
