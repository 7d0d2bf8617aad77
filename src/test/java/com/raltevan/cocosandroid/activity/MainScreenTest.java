/*
 * Robolectric tests of MainActivity's first start, bottom tab switching, the plan dialog and the
 * easy-word list. Most tests go through start(), which marks the tutorial as seen and the word
 * data as fixed before launch(), so no background import runs. The first-start test calls launch()
 * directly to exercise that import. Clicks are followed by idle() because fragment transactions,
 * dialogs and ButterKnife's click re-enabling are all posted to the main looper.
 */
package com.raltevan.cocosandroid.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raltevan.cocosandroid.R;
import com.raltevan.cocosandroid.common.widget.LoadingDialog;
import com.raltevan.cocosandroid.module.home.HomeFragment;
import com.raltevan.cocosandroid.sqlite_library.bean.BookInfo;
import com.raltevan.cocosandroid.sqlite_library.bean.WordTable;
import com.raltevan.cocosandroid.sqlite_library.table.TodayTable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

import app.main.core.module.study.WordListFragment;
import app.main.core.ui.PlanMakeDialog;
import app.main.core.ui.RootBookFragment;
import app.main.core.ui.TutorialDialog;
import app.support.util.AppHelper;
import app.word.list.action.TitlePagerAdapter;
import lib.vocab.core.common.util.DateUtils;
import lib.vocab.core.data.db.WordStatusDb;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @After
    public void letClicksThrough() {
        // ButterKnife re-enables clicks in a main-thread message after each click: run it before
        // the next test
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Both preferences must be written before the activity is built, because the tests expect
     * MainActivity to act on them when it starts.
     */
    private MainActivity start() {
        AppHelper.preferences.edit().putBoolean("TUTORIAL", false).commit();
        // the word data is already fixed for this version: no background fix runs beside the test
        config().edit().putInt("fix_version", 1).commit();
        return launch();
    }

    private MainActivity launch() {
        // setup() carries the activity through create, start and resume; idle() then runs the
        // fragment work posted during those steps.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * "config.xml" is a separate preferences file from the "config" file that holds bookId further
     * down.
     */
    private static SharedPreferences config() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config.xml", 0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstStartImportsWordsAndClearsTutorial() throws Exception {
        MainActivity activity = launch();
        TutorialDialog tutorial =
            (TutorialDialog) activity.getSupportFragmentManager().findFragmentByTag("新手教程");
        // Confirming the tutorial starts the background word fix. The loop below waits up to 300 ×
        // 50 ms, fifteen seconds, for fix_version to move off 0.
        tutorial.getView().findViewById(R.id.tutorial_confirm).performClick();
        SharedPreferences config = config();
        for (int i = 0; i < 300 && config.getInt("fix_version", 0) == 0; i++) {
            Thread.sleep(50);
        }
        // Drains the messages posted when the fix ends, which dismiss the loading dialog and show
        // the toast checked below.
        idle();

        assertEquals(1, config.getInt("fix_version", 0));
        assertFalse(AppHelper.preferences.getBoolean("TUTORIAL", true));
        assertTrue(LitePal.count(WordTable.class) > 0);
        // The latest dialog is the loading dialog shown during the fix; it must be closed by now.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("单词数据修复完毕", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tabSwitchShowsThatTabsFragment() {
        MainActivity activity = start();
        // The test expects HomeFragment.shown to be set while the home tab is displayed and
        // cleared once another tab replaces it.
        assertTrue(HomeFragment.shown != null);

        activity.findViewById(R.id.third).performClick();
        idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameContent) instanceof RootBookFragment);
        assertNull(HomeFragment.shown);
    }

    @Test
    public void choosingPlanSavesBookIdAndTrimsTodayTable() {
        MainActivity activity = start();
        // In a fresh database these eight words get ids 1 to 8, each studied today and queued in
        // TodayTable. The later assertions rely on those ids.
        for (int i = 1; i <= 8; i++) {
            WordTable word = new WordTable();
            word.setStudyDate(DateUtils.format(new Date()));
            word.save();
            TodayTable today = new TodayTable();
            today.setWordId(word.getId());
            today.save();
        }

        activity.homeTitle.performClick();
        idle();
        View dialog = activity.getSupportFragmentManager().findFragmentByTag("plan_make").getView();
        RecyclerView books = dialog.findViewById(R.id.book_list);
        // The second row of the book list is chosen, which the assertions below expect to be book
        // 2.
        books.getChildAt(1).performClick();
        ((EditText) dialog.findViewById(R.id.daily_count)).setText("5");
        dialog.findViewById(R.id.plan_confirm).performClick();
        idle();

        // bookId is read from the "config" file, not "config.xml".
        assertEquals(2, activity.getSharedPreferences("config", 0).getInt("bookId", 0));
        assertEquals(5, LitePal.find(BookInfo.class, 2).getDailyCount());
        assertEquals("学习计划：四级", activity.homeTitle.getText().toString());
        // 8 words waiting, 5 a day, none studied yet: the last 3 are dropped
        assertEquals(5, LitePal.count(TodayTable.class));
        // The last remaining row points to word 5, so the rows for words 1 to 5 were kept and
        // those for 6 to 8 deleted.
        assertEquals(5, LitePal.findLast(TodayTable.class).getWordId());
        // the dropped words are new again, the waiting ones are not offered twice
        List<WordTable> offered = WordStatusDb.pickNewWords(LitePal.findAll(WordTable.class), 8);
        assertEquals(3, offered.size());
        assertEquals(6, offered.get(0).getId());
    }

    @Test
    public void easyTabRestoresWord() {
        WordTable easy = new WordTable();
        easy.setWord("abandon");
        easy.setEasy(true);
        easy.setStudy(true);
        easy.save();
        MainActivity activity = start();

        // The fourth bottom tab holds the word lists, and pager page 1 lists the easy word saved
        // above.
        activity.findViewById(R.id.fourth).performClick();
        idle();
        ((TabLayout) activity.findViewById(R.id.word_tabs)).getTabAt(1).select();
        idle();
        ViewPager pager = activity.findViewById(R.id.word_pager);
        RecyclerView list = ((WordListFragment) ((TitlePagerAdapter) pager.getAdapter()).getItem(1)).recyclerView;
        // The row's right button only opens a confirm dialog; the word is restored when its
        // positive button is pressed.
        list.getChildAt(0).findViewById(R.id.right).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        WordTable restored = LitePal.find(WordTable.class, easy.getId());
        assertFalse(restored.isEasy());
        assertFalse(restored.isStudy());
        // The easy list loses the row at once, without reselecting the tab.
        assertEquals(0, list.getAdapter().getItemCount());
        // the page shown again lists the data as it is now
        ((TabLayout) activity.findViewById(R.id.word_tabs)).getTabAt(0).select();
        idle();
        RecyclerView notLearned = ((WordListFragment) ((TitlePagerAdapter) pager.getAdapter()).getItem(0)).recyclerView;
        assertEquals(1, notLearned.getAdapter().getItemCount());
    }
}
