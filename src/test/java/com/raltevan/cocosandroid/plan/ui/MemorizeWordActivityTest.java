/*
 * Robolectric tests of MemorizeWordActivity's study flow. @Before copies the bundled words into
 * WordTable, loads the books and selects book 11. start() then reaches the activity through
 * MainActivity's home tab. answer() picks an option by whether it is right, and each test checks
 * the current Stage, the views and the LitePal tables each step fills or empties. The MainActivity
 * controller is kept so a test can return to the main screen and read its day counter.
 */
package com.raltevan.cocosandroid.plan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.raltevan.cocosandroid.R;
import com.raltevan.cocosandroid.activity.MainActivity;
import com.raltevan.cocosandroid.plan.ui.MemorizeWordActivity.Stage;
import com.raltevan.cocosandroid.sqlite_library.bean.BookInfo;
import com.raltevan.cocosandroid.sqlite_library.bean.WordTable;
import com.raltevan.cocosandroid.sqlite_library.table.*;
import com.raltevan.cocosandroid.sqlite_library.utils.DataBaseUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lib.vocab.core.common.util.DateUtils;
import lib.vocab.core.data.BookHelper;

@RunWith(RobolectricTestRunner.class)
public class MemorizeWordActivityTest {
    /**
     * a is the activity under test, set by start(); main keeps the MainActivity controller so
     * tests can pause and resume it later.
     */
    Context app = RuntimeEnvironment.getApplication();
    MemorizeWordActivity a;
    ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        app.getSharedPreferences("app", 0).edit().putBoolean("voice", false).commit();
        // the import of MainActivity: the bundled words into WordTable; book 11 holds them all
        DataBaseUtils bundled = new DataBaseUtils(app);
        // Reads every wordbean row from the bundled database, keeping its id so that WordTable ids
        // match the bundled ones. The word text is trimmed.
        Cursor c = bundled.database.rawQuery("select * from wordbean", null);
        List<WordTable> words = new ArrayList<>();
        while (c.moveToNext()) {
            WordTable w = new WordTable();
            w.setId(c.getInt(c.getColumnIndex("id")));
            w.setWord(c.getString(c.getColumnIndex("word")).trim());
            w.setTranslation(c.getString(c.getColumnIndex("translation")));
            words.add(w);
        }
        c.close();
        // The bundled database is closed once its rows are copied; everything after goes through
        // LitePal.
        bundled.database.close();
        LitePal.saveAll(words);
        BookHelper.loadBooks();
        // bookId is written to the "config" preferences, so the flow draws its words from book 11.
        app.getSharedPreferences("config", 0).edit().putInt("bookId", 11).commit();
    }

    // from the home tab of the main screen (first start already done): start (0) or add more (1)
    void start(int type) {
        // Marks the tutorial as seen and sets fix_version to its maximum before MainActivity is
        // built, so no first-start work runs alongside the flow.
        app.getSharedPreferences("app", 0).edit().putBoolean("TUTORIAL", false).commit();
        app.getSharedPreferences("config.xml", 0).edit().putInt("fix_version", Integer.MAX_VALUE).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = main.get();
        // Type 0 clicks start_study and any other value clicks add_more. The Intent MainActivity
        // then starts is used to build MemorizeWordActivity.
        home.findViewById(type == 0 ? R.id.start_study : R.id.add_more).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        a = Robolectric.buildActivity(MemorizeWordActivity.class, intent).setup().get();
    }

    int answer(boolean right) {
        int i = 0;
        // Scans options from index 0, skipping those already picked and those whose rightness
        // differs from the one wanted. An option counts as right when it equals the current word's
        // translation or the word itself. For example, with the right option at 0 and right false,
        // the result is 1, unless 1 was picked before.
        while (a.selectedOptions[i] || right != (a.options.get(i).equals(a.currentWord.getTranslation())
                || a.options.get(i).equals(a.currentWord.getWord()))) i++;
        a.answerView.getChildAt(i).performClick();
        // Moves the looper clock forward 500 ms so that delayed UI updates from the pick run. The
        // index is returned so a test can click the same option again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return i;
    }

    int rows(Class<?> table, int wordId) {
        // Counts the rows of any table whose wordid column equals the given id.
        return LitePal.where("wordid = ?", String.valueOf(wordId)).count(table);
    }

    void dailyCount(int count) {
        BookInfo book = LitePal.find(BookInfo.class, 11);
        book.setDailyCount(count);
        // update(11) writes the changed daily count back to the row with id 11.
        book.update(11);
    }

    @Test
    public void firstDayTakesFiveNewWordsAndRightAnswerShowsCard() {
        start(0);
        assertEquals(Stage.STUDY, a.currentStage);
        // On the first day, five new words go into StudyTable as batch 1 and five more into
        // TodayTable with batchnum 2.
        assertEquals(5, LitePal.where("batch = 1").count(StudyTable.class));
        assertEquals(5, LitePal.where("batchnum = 2").count(TodayTable.class));
        WordTable word = a.currentWord;
        answer(true);
        assertEquals(Stage.JIANGJIE, a.currentStage);
        assertEquals(View.VISIBLE, a.infoLayout.getVisibility());
        assertEquals(View.INVISIBLE, a.answerView.getVisibility());
        assertEquals("继续", a.continueButton.getText().toString());
        assertEquals(word.getWord(), a.wordInfoFragment.wordText.getText().toString());
        // A first-try right answer removes the word from StudyTable, 5 to 4, and marks it studied.
        assertEquals(4, LitePal.count(StudyTable.class));
        assertTrue(LitePal.find(WordTable.class, word.getId()).isStudy());
        // the drawer counts today on the first return to the main screen
        main.pause().stop().restart().resume();
        assertEquals("1天", main.get().yijianchi_number.getText().toString());
    }

    @Test
    public void wrongPickRevealsHintsInOrderAndQueuesWord() {
        start(0);
        int id = a.currentWord.getId();
        // The first wrong pick reveals only the structure hint; the explanation stays hidden until
        // the second.
        int first = answer(false);
        assertEquals(View.VISIBLE, a.structureText.getVisibility());
        assertEquals(View.INVISIBLE, a.explainText.getVisibility());
        answer(false);
        assertEquals(View.VISIBLE, a.explainText.getVisibility());
        assertEquals(View.INVISIBLE, a.translationText.getVisibility());
        a.continueButton.performClick();
        // After two wrong picks, continue reveals the translation as the last hint.
        assertEquals(View.VISIBLE, a.translationText.getVisibility());
        a.answerView.getChildAt(first).performClick();
        // Clicking an option already picked only shows a toast and does not count as another
        // answer.
        assertEquals("该选项已选择，不可重选择", ShadowToast.getTextOfLatestToast());
        answer(true);
        assertEquals(Stage.JIANGJIE, a.currentStage);
        // After the wrong picks, the word is queued for consolidation with isshow 0, cached in
        // batch 1, and added to the summary and overnight tables. Its error count is 1 even though
        // it was picked wrong twice.
        assertEquals(1, LitePal.where("wordid = ? and isshow = 0", String.valueOf(id)).count(StudyConsolidate1Table.class));
        assertEquals(1, LitePal.where("wordid = ? and batch = 1", String.valueOf(id)).count(CacheTable.class));
        assertEquals(1, rows(SummaryTable.class, id));
        assertEquals(1, rows(OvernightTable.class, id));
        assertEquals(1, LitePal.find(WordTable.class, id).getErrorCount());
        a.continueButton.performClick();
        assertEquals(Stage.STUDY, a.currentStage);
        // Continue moves on to the next word and hides the translation again.
        assertEquals(View.INVISIBLE, a.translationText.getVisibility());
    }

    @Test
    public void addMoreQueuesTenWordsInTwoBatchesPastTheDailyCount() {
        // With a daily count of 5, add-more sets needMore and still queues 10 words with today's
        // study date, split 5 and 5.
        dailyCount(5);
        start(1);
        assertTrue(app.getSharedPreferences("config", 0).getBoolean("needMore", false));
        assertEquals(5, LitePal.where("batch = 1").count(StudyTable.class));
        assertEquals(5, LitePal.where("batchnum = 2").count(TodayTable.class));
        assertEquals(10, LitePal.where("studydate = ?", DateUtils.format(new Date())).count(WordTable.class));
        assertEquals(Stage.STUDY, a.currentStage);
    }

    @Test
    public void overnightWordIsReviewedTheNextDay() {
        int id = LitePal.findLast(WordTable.class).getId();
        OvernightTable overnight = new OvernightTable();
        overnight.setWordId(id);
        // The study date is one day earlier (86400000 ms), so the word counts as overnight and is
        // reviewed before any new word.
        overnight.setStudyDate(DateUtils.format(new Date(System.currentTimeMillis() - 86400000L)));
        overnight.save();
        SummaryTable summary = new SummaryTable();
        summary.setWordId(id);
        summary.save();
        start(0);
        assertEquals(Stage.REVIEW_G1, a.currentStage);
        assertEquals(id, a.currentWord.getId());
        // Starting the flow empties both the overnight and summary tables.
        assertEquals(0, LitePal.count(OvernightTable.class));
        assertEquals(0, LitePal.count(SummaryTable.class));
        answer(true);
        // A right answer in REVIEW_G1 keeps the same word for REVIEW_G2 and adds no
        // ReviewConsolidate1Table row.
        assertEquals(Stage.REVIEW_G2, a.currentStage);
        assertEquals(id, a.currentWord.getId());
        assertEquals(0, LitePal.count(ReviewConsolidate1Table.class));
    }

    @Test
    public void progressShowsALoweredTargetThatTheQueuedWordsExceed() {
        start(0);
        // ten words queued for today (5 in StudyTable, 5 in TodayTable), then a target of 3
        dailyCount(3);
        // refreshProgress updates the view through posted messages. Up to 50 are run one at a time
        // until the looper is idle.
        a.refreshProgress();
        for (int i = 0; i < 50 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The expected text is memorize_top formatted with 0, 3 and 0, so the lowered target of 3
        // is shown although ten words are queued.
        assertEquals(a.getString(R.string.memorize_top, 0, 3, 0), a.progressText.getText().toString());
    }

    @Test
    public void collectIconTogglesTheWord() {
        start(0);
        int id = a.currentWord.getId();
        a.collectIcon.performClick();
        assertTrue(LitePal.find(WordTable.class, id).isCollect());
        // The resource id the drawable was created from shows which icon is displayed after each
        // toggle.
        assertEquals(R.drawable.in_collect, shadowOf(a.collectIcon.getDrawable()).getCreatedFromResId());
        a.collectIcon.performClick();
        assertFalse(LitePal.find(WordTable.class, id).isCollect());
        assertEquals(R.drawable.collect, shadowOf(a.collectIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void flowEndsOnShareScreenWhenEveryQueueIsEmptyAndTheDayCounts() {
        // With a daily count of 1, the single word passes through STUDY, G1 and G2. The third
        // right answer empties every queue and opens ShareActivity.
        dailyCount(1);
        start(0);
        answer(true);
        a.continueButton.performClick();
        assertEquals(Stage.G1, a.currentStage);
        answer(true);
        assertEquals(Stage.G2, a.currentStage);
        answer(true);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("任务已完成", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // The poster is built from the intent the flow started, and it reports one day, matching
        // the main screen's counter after restart.
        ShareActivity poster = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        assertEquals("已坚持打卡 1 天", ((TextView) poster.findViewById(com.raltevan.cocosandroid.plan.R.id.share_days)).getText().toString());
        main.pause().stop().restart().resume();
        assertEquals("1天", main.get().yijianchi_number.getText().toString());
    }
}
