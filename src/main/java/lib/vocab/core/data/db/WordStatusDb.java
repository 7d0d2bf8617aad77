/*
 * Keeps per-word state in LitePal tables: flags on WordTable rows (collected, easy, study date),
 * pairs of consolidation rows, cache rows, the TodayTable waiting list and one ProgressTable row
 * per day. It also reads the "app" preferences and posts toasts and home-screen refreshes to the
 * main thread. The flag setters write through LitePal's update by id, so each changes only the
 * columns it sets.
 */
package lib.vocab.core.data.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.raltevan.cocosandroid.module.home.HomeFragment;
import com.raltevan.cocosandroid.sqlite_library.bean.BookInfo;
import com.raltevan.cocosandroid.sqlite_library.bean.WordTable;
import com.raltevan.cocosandroid.sqlite_library.table.CacheTable;
import com.raltevan.cocosandroid.sqlite_library.table.ConsolidateOneTable;
import com.raltevan.cocosandroid.sqlite_library.table.ConsolidateTwoTable;
import com.raltevan.cocosandroid.sqlite_library.table.ProgressTable;
import com.raltevan.cocosandroid.sqlite_library.table.ReviewConsolidate1Table;
import com.raltevan.cocosandroid.sqlite_library.table.ReviewConsolidate2Table;
import com.raltevan.cocosandroid.sqlite_library.table.StudyConsolidate1Table;
import com.raltevan.cocosandroid.sqlite_library.table.StudyConsolidate2Table;
import com.raltevan.cocosandroid.sqlite_library.table.SummaryConsolidate1Table;
import com.raltevan.cocosandroid.sqlite_library.table.SummaryConsolidate2Table;
import com.raltevan.cocosandroid.sqlite_library.table.TodayTable;

import app.support.util.AppHelper;
import lib.vocab.core.common.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

/**
 * 单词状态：收藏、简单词、学习队列
 */
public class WordStatusDb {

    /**
     * A value of the app's preferences, read with the type of the default.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences("app", Context.MODE_PRIVATE);
        // The default's runtime type picks the getter: get(context, "user_id", "") reads a String.
        // A null default falls through to getString and returns null when the key is absent.
        if (defaultValue instanceof Integer) return sp.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Long) return sp.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Float) return sp.getFloat(key, (Float) defaultValue);
        return sp.getString(key, (String) defaultValue);
    }

    /**
     * A toast, from any thread.
     */
    public static void postMessage(String message) {
        AppHelper.showToast(message);
    }

    /**
     * Asks the shown home screen to reload its figures.
     */
    public static void postRefresh() {
        // Posting lets worker threads call this; HomeFragment.shown is read when the message runs,
        // so a home screen left in the meantime is skipped.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (HomeFragment.shown != null) HomeFragment.shown.refreshData();
        });
    }

    public static void collect(int wordId) {
        // A fresh object carries only the changed field, and update(wordId) writes it to that row;
        // LitePal skips fields left at their default values.
        WordTable word = new WordTable();
        word.setCollect(true);
        word.update(wordId);
    }

    public static void cancelCollect(int wordId) {
        WordTable word = new WordTable();
        // Setting false through the setter would be skipped as a default value, so setToDefault
        // forces the column back.
        word.setToDefault("isCollect");
        word.update(wordId);
    }

    public static void markEasy(int wordId) {
        WordTable word = new WordTable();
        word.setEasy(true);
        word.update(wordId);
    }

    /**
     * The first count words that are not studied, not easy and not yet given a study date.
     */
    public static List<WordTable> pickNewWords(List<WordTable> words, int count) {
        List<WordTable> picked = new ArrayList<>();
        for (WordTable word : words) {
            // Stops once count words are picked. Input order is kept, count 0 gives an empty list,
            // and too few eligible words give a shorter one.
            if (picked.size() >= count) break;
            if (!word.isStudy() && !word.isEasy() && TextUtils.isEmpty(word.getStudyDate())) {
                picked.add(word);
            }
        }
        return picked;
    }

    public static void addConsolidate(int wordId, boolean show) {
        // One row goes into each table for the word; nothing checks for an existing row, so a
        // second call adds duplicates.
        ConsolidateOneTable one = new ConsolidateOneTable();
        one.setWordId(wordId);
        one.save();
        ConsolidateTwoTable two = new ConsolidateTwoTable();
        two.setWordId(wordId);
        two.save();
    }

    public static void addStudyConsolidate(int wordId, boolean show) {
        StudyConsolidate1Table one = new StudyConsolidate1Table();
        one.setWordId(wordId);
        // The same show flag is stored in both rows.
        one.setShow(show);
        one.save();
        StudyConsolidate2Table two = new StudyConsolidate2Table();
        two.setWordId(wordId);
        two.setShow(show);
        two.save();
    }

    public static void addReviewConsolidate(int wordId, boolean show) {
        ReviewConsolidate1Table one = new ReviewConsolidate1Table();
        one.setWordId(wordId);
        one.setShow(show);
        one.save();
        ReviewConsolidate2Table two = new ReviewConsolidate2Table();
        two.setWordId(wordId);
        two.setShow(show);
        two.save();
    }

    public static void addSummaryConsolidate(int wordId, boolean show) {
        SummaryConsolidate1Table one = new SummaryConsolidate1Table();
        one.setWordId(wordId);
        one.setShow(show);
        one.save();
        SummaryConsolidate2Table two = new SummaryConsolidate2Table();
        two.setWordId(wordId);
        two.setShow(show);
        two.save();
    }

    public static void addCache(int wordId, int batch) {
        CacheTable cache = new CacheTable();
        cache.setWordId(wordId);
        cache.setBatch(batch);
        cache.save();
    }

    /**
     * Past the daily count, the words still waiting in TodayTable (not yet moved into the study
     * queue) are dropped.
     */
    public static void handleDailyOverflow() {
        // No count is checked here: every row present is dropped.
        for (TodayTable today : LitePal.findAll(TodayTable.class)) {
            dropToday(today);
        }
    }

    /**
     * Drops a word that waits in TodayTable, unstudied: its study date is cleared so that it
     * counts as new again.
     */
    public static void dropToday(TodayTable today) {
        WordTable word = new WordTable();
        // A null study date makes pickNewWords accept the word again; the row is deleted only
        // after the word is updated.
        word.setToDefault("studyDate");
        word.update(today.getWordId());
        today.delete();
    }

    /**
     * Four options in random order: the word's translation (the word itself when reverse) and
     * those of three other words.
     */
    public static List<String> buildOptions(WordTable word, boolean reverse) {
        List<String> options = new ArrayList<>();
        // The right answer goes in first, so no other word can push it out of the four.
        options.add(reverse ? word.getWord() : word.getTranslation());
        // All other words come back in SQLite random() order. Empty or repeated texts are skipped,
        // so fewer than four options return when too few distinct ones exist.
        List<WordTable> others = LitePal.where("id != ?", String.valueOf(word.getId()))
                .order("random()").find(WordTable.class);
        for (WordTable other : others) {
            if (options.size() >= 4) break;
            String option = reverse ? other.getWord() : other.getTranslation();
            if (!TextUtils.isEmpty(option) && !options.contains(option)) options.add(option);
        }
        // Shuffling afterwards moves the right answer to a random slot.
        Collections.shuffle(options);
        return options;
    }

    /**
     * Words studied today: their study date is SQLite's local date.
     */
    public static int getTodayStudiedCount() {
        // The same yyyy-MM-dd local date that DateUtils.format writes.
        return LitePal.where("studydate == date('now','localtime') and isstudy = 1").count(WordTable.class);
    }

    /**
     * Today's ProgressTable row, the percentage of the book's daily count studied today
     * (getTodayStudiedCount): the days with doneRate > 0 are the days count that the drawer and
     * the poster show.
     */
    public static void saveTodayProgress(BookInfo book, int studied) {
        if (book == null) return;
        String today = DateUtils.format(new Date());
        // Deleting today's row first keeps one row per date.
        LitePal.deleteAll(ProgressTable.class, "date = ?", today);
        ProgressTable progress = new ProgressTable();
        progress.setDate(today);
        // Integer percentage: 7 of 10 gives 70, 3 of 7 gives 42, and 15 of 10 gives 150.
        progress.setDoneRate(studied * 100 / book.getDailyCount());
        progress.save();
    }
}
