/*
 * Starts BackendServer and MainActivity under Robolectric and closes the first-start tutorial. It
 * waits until fix_version is written, then resumes the activity and prints the home screen's texts
 * and the word count.
 */
package com.raltevan.cocosandroid.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.raltevan.cocosandroid.R;
import com.raltevan.cocosandroid.module.home.HomeFragment;
import com.raltevan.cocosandroid.sqlite_library.bean.WordTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.main.core.ui.TutorialDialog;
import server.BackendServer;

/**
 * Starts the app in Robolectric (its host here) beside the backend stand-in and prints what the
 * first screen shows. Not a test of the normal run (no Test in its name); start it with
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer.start();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Idling lets the tutorial dialog's fragment transaction run, so the dialog can be found
        // by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        TutorialDialog tutorial =
            (TutorialDialog) activity.getSupportFragmentManager().findFragmentByTag("新手教程");
        tutorial.getView().findViewById(R.id.tutorial_confirm).performClick();
        SharedPreferences config = activity.getSharedPreferences("config.xml", 0);
        // Polls up to 600 times at 50 ms, about 30 seconds, until fix_version is non-zero; it goes
        // on to print either way.
        for (int i = 0; i < 600 && config.getInt("fix_version", 0) == 0; i++) {
            Thread.sleep(50);
        }
        // Pausing and resuming runs onResume again, so the screen is filled from what was written
        // while waiting.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("== 首屏 ==");
        System.out.println("标题: " + activity.homeTitle.getText());
        // HomeFragment.shown is the static reference to the visible home fragment.
        System.out.println("计划: " + HomeFragment.shown.planText.getText());
        System.out.println("今日: " + HomeFragment.shown.studiedText.getText());
        System.out.println("已坚持: " + activity.yijianchi_number.getText() + "  已学: " + activity.learned.getText());
        System.out.println("用户: " + activity.userphone.getText());
        // The title of the bottom navigation item currently selected.
        System.out.println("标签: " + activity.navigationView.getMenu()
            .findItem(activity.navigationView.getSelectedItemId()).getTitle());
        System.out.println("单词: " + LitePal.count(WordTable.class) + " 个已导入");
    }
}
