/*
 * Runs a multiple-choice vocabulary quiz that draws each word from queues kept as LitePal tables
 * and moves rows between them as the user answers. A session starts in nextReviewWord and falls
 * through to nextStudyWord once the review queues and overnight words are used up. From there it
 * moves to nextSummaryWord, which finishes the activity when every summary queue is empty.
 * startWord puts a word on screen for a Stage, and onAnswerItemClick checks each tap; 500 ms after
 * a correct tap it deletes the row the word came from, re-queues words that needed hints, and then
 * shows an explanation screen or asks the same queue for the next word. The continue and easy-word
 * buttons resume through continueStage, refreshProgress recomputes the header counts on the main
 * thread, and the "config" preferences carry bookId, batch and needMore between launches.
 */
package com.raltevan.cocosandroid.plan.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.raltevan.cocosandroid.plan.R;
import com.raltevan.cocosandroid.plan.WordInfoFragment;
import com.raltevan.cocosandroid.plan.widget.AnswerView;
import com.raltevan.cocosandroid.sqlite_library.bean.BookInfo;
import com.raltevan.cocosandroid.sqlite_library.bean.WordTable;
import com.raltevan.cocosandroid.sqlite_library.table.CacheTable;
import com.raltevan.cocosandroid.sqlite_library.table.ConsolidateOneTable;
import com.raltevan.cocosandroid.sqlite_library.table.ConsolidateTwoTable;
import com.raltevan.cocosandroid.sqlite_library.table.OvernightTable;
import com.raltevan.cocosandroid.sqlite_library.table.ReviewConsolidate1Table;
import com.raltevan.cocosandroid.sqlite_library.table.ReviewConsolidate2Table;
import com.raltevan.cocosandroid.sqlite_library.table.StudyConsolidate1Table;
import com.raltevan.cocosandroid.sqlite_library.table.StudyConsolidate2Table;
import com.raltevan.cocosandroid.sqlite_library.table.StudyTable;
import com.raltevan.cocosandroid.sqlite_library.table.SummaryConsolidate1Table;
import com.raltevan.cocosandroid.sqlite_library.table.SummaryConsolidate2Table;
import com.raltevan.cocosandroid.sqlite_library.table.SummaryTable;
import com.raltevan.cocosandroid.sqlite_library.table.TodayTable;

import app.support.util.AppHelper;
import lib.tools.core.data.base.settings.SettingUtils;
import lib.vocab.core.common.util.AudioPlayer;
import lib.vocab.core.common.util.DateUtils;
import lib.vocab.core.common.util.FileDownloader;
import lib.vocab.core.data.BookHelper;
import lib.vocab.core.data.db.WordStatusDb;
import app.plan.listener.PlayerPreparedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

/**
 * 背单词
 */
public class MemorizeWordActivity extends AppCompatActivity implements AnswerView.AnswerListener {

    public TextView titleText, wordText;
    public TextView phoneticText;//音标
    public TextView structureText;//词形
    public TextView explainText;//解释
    public TextView translationText;//翻译
    public TextView progressText;
    public ImageView collectIcon, voiceIcon;
    public AnswerView answerView;
    public Button continueButton, simpleWordsButton;

    public FrameLayout infoLayout;
    public WordInfoFragment wordInfoFragment;

    /**
     * wrongCount counts wrong taps and hint requests for the word on screen; startWord resets it
     * and revealHint caps it at 3, and any non-zero value makes a correct answer re-queue the
     * word. batch is the five-word study group of the current word; it is restored from
     * preferences and saved by saveBatch.
     */
    public int wrongCount = 0, batch = 1;

    /**
     * Options for the current word as built by WordStatusDb.buildOptions; the same list goes to
     * answerView, so a tapped position indexes it directly.
     */
    public List<String> options = new ArrayList<>();
    public Vibrator vibrator;
    public SoundPool soundPool;
    public int errorSoundId;
    public int successSoundId;
    public AudioPlayer audioPlayer;
    public WordTable currentWord;
    /**
     * currentStage is the stage of the word on screen. nextStage is where the continue button
     * resumes; onAnswerItemClick sets it to the stage of the last correctly answered word, and
     * until then it makes the first continue go to the review routine.
     */
    public Stage currentStage, nextStage = Stage.REVIEW_G1;
    /**
     * The G1 stages show the word and ask for its meaning, while the G2 stages show the
     * translation and ask for the word. STUDY asks like G1 but hides the title. JIANGJIE shows
     * only the explanation panel, and continueStage has no branch for it.
     */
    public enum Stage {
        REVIEW_G1, REVIEW_G2, STUDY, STUDY_G1, STUDY_G2,
        SUMMART_G1, SUMMART_G2, G1, G2, JIANGJIE
    }

    /**
     * Marks which of the four options were already tapped for the current word; a position of 4 or
     * more has no slot here. Every path to a new word clears it.
     */
    public boolean[] selectedOptions = new boolean[4];
    /**
     * answerEnabled blocks taps during the 500 ms pause after a correct answer. needMore is the
     * add-more mode, mirrored in the "needMore" preference so that refreshProgress and
     * nextReviewWord can read it.
     */
    public boolean answerEnabled = true, needMore = false;

    /**
     * Each pending field holds the queue row that supplied the current word. It is set when that
     * queue is chosen and deleted after a correct answer in the matching stage, so an unanswered
     * word keeps its row.
     */
    public ReviewConsolidate1Table pendingReview1;
    public ReviewConsolidate2Table pendingReview2;
    public StudyTable pendingStudy;
    public ConsolidateOneTable pendingConsolidate1;
    public ConsolidateTwoTable pendingConsolidate2;
    public StudyConsolidate1Table pendingStudyConsolidate1;
    public SummaryConsolidate1Table pendingSummary1;
    public StudyConsolidate2Table pendingStudyConsolidate2;
    public SummaryConsolidate2Table pendingSummary2;
    /**
     * Written by refreshProgress on the main thread and shown in progressText.
     */
    public int todayCount, summaryCount, reviewCount;

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is forced, which is why the lint warning on this method is suppressed.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.plan_activity_word_details);

        Window window = getWindow();
        // Draws the layout under a transparent status bar. From API 23 dark status icons are
        // requested; on API 21–22 the bar is made translucent instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                );
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Two streams are enough for the error and success cues; the ids returned by load are
        // later passed to playFeedback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        } else {
            soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        }
        errorSoundId = soundPool.load(this, R.raw.error_2, 1);
        successSoundId = soundPool.load(this, R.raw.success, 1);
        audioPlayer = new AudioPlayer();
        // The same listener is set on the player wrapper and on its MediaPlayer, so a prepared
        // source reaches it either way.
        PlayerPreparedListener playerPreparedListener = new PlayerPreparedListener(this);
        audioPlayer.preparedListener = playerPreparedListener;
        audioPlayer.mediaPlayer.setOnPreparedListener(playerPreparedListener);

        titleText = findViewById(R.id.title);
        wordText = findViewById(R.id.word_details_name);
        answerView = findViewById(R.id.answerView);
        phoneticText = findViewById(R.id.phonetic_symbol);
        structureText = findViewById(R.id.wainei);
        explainText = findViewById(R.id.jieshi);
        translationText = findViewById(R.id.fanyyiddddddd);
        continueButton = findViewById(R.id.jixu);
        progressText = findViewById(R.id.new_reply);
        simpleWordsButton = findViewById(R.id.include_simple_words);
        infoLayout = findViewById(R.id.info);
        // Found by tag rather than by id, and showAnswer(true) binds the current word into it.
        wordInfoFragment = (WordInfoFragment) getSupportFragmentManager().findFragmentByTag("wordInfo");
        collectIcon = findViewById(R.id.collect);
        voiceIcon = findViewById(R.id.voice);
        voiceIcon.setOnClickListener(v -> playVoice(currentWord.getWord()));
        // Writes the collect state to the database first and then swaps the icon; flipping the
        // in-memory flag last makes the next tap take the other branch.
        collectIcon.setOnClickListener(v -> {
            if (currentWord != null) {
                if (currentWord.isCollect()) {
                    WordStatusDb.cancelCollect(currentWord.getId());
                    collectIcon.setImageResource(R.drawable.collect);
                } else {
                    WordStatusDb.collect(currentWord.getId());
                    collectIcon.setImageResource(R.drawable.in_collect);
                }
                currentWord.setCollect(!currentWord.isCollect());
            }
        });
        // Marks the word as easy and moves on without answering. If the explanation panel is
        // showing, the current stage is passed on; otherwise nextStage is used.
        simpleWordsButton.setOnClickListener(v -> {
            WordStatusDb.markEasy(currentWord.getId());
            Arrays.fill(selectedOptions, false);
            showAnswer(false);
            continueStage(infoLayout.getVisibility() == View.VISIBLE ? currentStage : nextStage);
        });
        continueButton.setOnClickListener(v -> {
            // The button label doubles as its mode: showAnswer(false) sets the hint label, so a
            // tap reveals one more hint (without the error sound) and counts toward wrongCount.
            // Any other label closes the panel and resumes at nextStage.
            if ("提示一下".equals(continueButton.getText().toString())) {
                revealHint(false);
            } else {
                Arrays.fill(selectedOptions, false);
                showAnswer(false);
                continueStage(nextStage);
            }
        });
        answerView.setOnAnswerItemClickListener(this);

        // 判断类型
        if (getIntent().getIntExtra("type", 0) == 1) {// 加单
            batch = 1;
            needMore = true;
            // needMore is persisted at once, because refreshProgress reads it from preferences
            // rather than from the field.
            SharedPreferences pref = getSharedPreferences("config", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("needMore", needMore);
            editor.apply();
            BookInfo bookInfo = LitePal.find(BookInfo.class, pref.getInt("bookId", 0));
            // Words are numbered into batches of five, so indices 0–4 get batch 1 and indices 5–9
            // get batch 2.
            List<WordTable> topWords = WordStatusDb.pickNewWords(BookHelper.loadWords(bookInfo.getBid()), 10);
            int batchNum = 0;
            for (int i=0;i < topWords.size(); i++) {
                if (i % 5 == 0) batchNum++;
                WordTable word = topWords.get(i);
                TodayTable today = new TodayTable();
                today.setWordId(word.getId());
                today.setStudyDate(DateUtils.format(new Date()));
                today.setBatchNum(batchNum);
                today.save();
                word.setStudyDate(DateUtils.format(new Date()));
                word.update(word.getId());
            }
            // Moves up to five of today's words into StudyTable as hidden study rows and also adds
            // each to the consolidation queue. Deleting each TodayTable row keeps later limit(5)
            // calls from moving the same word twice.
            List<TodayTable> fiveTodayList = LitePal.limit(5).find(TodayTable.class);
            for (TodayTable todayTable : fiveTodayList) {
                StudyTable studyTable = new StudyTable();
                studyTable.setWordId(todayTable.getWordId());
                studyTable.setShow(false);
                studyTable.setBatch(todayTable.getBatchNum());
                studyTable.save();
                WordStatusDb.addConsolidate(todayTable.getWordId(), true);
                todayTable.delete();
            }
            nextStudyWord();
        } else {// 普通
            // A normal launch restores the last saved batch, so the cached words of the previous
            // batch can still be found, and starts with review.
            batch = getSharedPreferences("config", MODE_PRIVATE).getInt("batch", 1);
            nextReviewWord();
        }
    }

    /**
     * Picks the next review word. Visible ReviewConsolidate1 rows come first and visible
     * ReviewConsolidate2 rows second, each chosen at random. If rows remain but all are hidden,
     * they are all made visible and the method retries, so words put back after a wrong answer
     * return in a later round. After that, up to five overnight words from another day are moved
     * into review. When none are left, the session moves on to study.
     */
    public final void nextReviewWord() {
        if (LitePal.where("isshow = 1").count(ReviewConsolidate1Table.class) > 0) {
            pendingReview1 = LitePal.where("isshow = 1").order("random()").findFirst(ReviewConsolidate1Table.class);
            currentWord = LitePal.find(WordTable.class, pendingReview1.getWordId());
            startWord(currentWord, Stage.REVIEW_G1);
        } else if (LitePal.where("isshow = 1").count(ReviewConsolidate2Table.class) > 0) {
            pendingReview2 = LitePal.where("isshow = 1").order("random()").findFirst(ReviewConsolidate2Table.class);
            currentWord = LitePal.find(WordTable.class, pendingReview2.getWordId());
            startWord(currentWord, Stage.REVIEW_G2);
        } else if (LitePal.count(ReviewConsolidate1Table.class) > 0 || LitePal.count(ReviewConsolidate2Table.class) > 0) {
            List<ReviewConsolidate1Table> consolidates1 = LitePal.findAll(ReviewConsolidate1Table.class);
            for (ReviewConsolidate1Table consolidate1 : consolidates1) {
                consolidate1.setShow(true);
                consolidate1.update(consolidate1.getId());
            }
            List<ReviewConsolidate2Table> consolidates2 = LitePal.findAll(ReviewConsolidate2Table.class);
            for (ReviewConsolidate2Table consolidate2 : consolidates2) {
                consolidate2.setShow(true);
                consolidate2.update(consolidate2.getId());
            }
            nextReviewWord();
        } else {// 判断隔夜
            // Compares each row's studydate string with SQLite's local date for today, so rows
            // saved on any other day count as overnight.
            if (LitePal.where("studydate != date('now','localtime')").count(OvernightTable.class) > 0) {// 有隔夜单词
                needMore = false;
                SharedPreferences.Editor editor = getSharedPreferences("config", MODE_PRIVATE).edit();
                editor.putBoolean("needMore", false);
                editor.apply();
                // Before the overnight words are queued, the summary queues are emptied and
                // add-more mode is switched off.
                LitePal.deleteAll(SummaryTable.class);
                LitePal.deleteAll(SummaryConsolidate1Table.class);
                LitePal.deleteAll(SummaryConsolidate2Table.class);
                // Each pass deletes up to five OvernightTable rows, so the count in the check
                // above shrinks and the recursion ends.
                List<OvernightTable> overnights = LitePal.where("studydate != date('now','localtime')").order("random()").limit(5).find(OvernightTable.class);
                for (OvernightTable overnight : overnights) {
                    WordStatusDb.addReviewConsolidate(overnight.getWordId(), true);
                    overnight.delete();
                }
                nextReviewWord();
            } else {
                // Add-more mode is only restored from preferences once review is finished.
                needMore = getSharedPreferences("config", MODE_PRIVATE).getBoolean("needMore", false);
                nextStudyWord();
            }
        }
    }

    /**
     * Chooses the next study word by priority. The first StudyTable row comes first, then random
     * rows from the two consolidation tables, then visible rows of the two study-consolidation
     * tables, revealing hidden ones when nothing is visible. When all of these are empty, new work
     * is made: last batch's cached mistakes, the next five TodayTable words, or fresh words from
     * the book. Each step that fills a table calls this method again; when today's target is met,
     * control passes to nextSummaryWord.
     */
    public final void nextStudyWord() {
        refreshProgress();
        // Words dated today and marked studied; onAnswerItemClick sets both on a correct STUDY
        // answer.
        int todayStudyCount = LitePal.where("studydate == date('now','localtime') and isstudy = 1").count(WordTable.class);
        if (todayStudyCount > LitePal.find(BookInfo.class, getSharedPreferences("config", MODE_PRIVATE).getInt("bookId", 0)).getDailyCount() && !needMore) {
            WordStatusDb.handleDailyOverflow();
        }
        if (LitePal.count(StudyTable.class) > 0) {
            pendingStudy = LitePal.findFirst(StudyTable.class);
            // The batch is taken from the row so that a mistake on this word is cached under its
            // own group by addCache.
            batch = pendingStudy.getBatch();
            currentWord = LitePal.find(WordTable.class, pendingStudy.getWordId());
            startWord(currentWord, Stage.STUDY);
        } else if (LitePal.count(ConsolidateOneTable.class) > 0) {
            pendingConsolidate1 = LitePal.order("random()").findFirst(ConsolidateOneTable.class);
            currentWord = LitePal.find(WordTable.class, pendingConsolidate1.getWordId());
            startWord(currentWord, Stage.G1);
        } else if (LitePal.count(ConsolidateTwoTable.class) > 0) {
            pendingConsolidate2 = LitePal.order("random()").findFirst(ConsolidateTwoTable.class);
            currentWord = LitePal.find(WordTable.class, pendingConsolidate2.getWordId());
            startWord(currentWord, Stage.G2);
        } else if (LitePal.where("isshow=1").count(StudyConsolidate1Table.class) > 0) {
            pendingStudyConsolidate1 = LitePal.where("isshow=1").order("random()").findFirst(StudyConsolidate1Table.class);
            currentWord = LitePal.find(WordTable.class, pendingStudyConsolidate1.getWordId());
            startWord(currentWord, Stage.STUDY_G1);
        } else if (LitePal.where("isshow=1").count(StudyConsolidate2Table.class) > 0) {
            pendingStudyConsolidate2 = LitePal.where("isshow=1").order("random()").findFirst(StudyConsolidate2Table.class);
            currentWord = LitePal.find(WordTable.class, pendingStudyConsolidate2.getWordId());
            startWord(currentWord, Stage.STUDY_G2);
        } else if (LitePal.count(StudyConsolidate1Table.class) > 0 || LitePal.count(StudyConsolidate2Table.class) > 0) {
            List<StudyConsolidate1Table> consolidate1List = LitePal.findAll(StudyConsolidate1Table.class);
            for (StudyConsolidate1Table studyConsolidate1Table : consolidate1List) {
                studyConsolidate1Table.setShow(true);
                studyConsolidate1Table.update(studyConsolidate1Table.getId());
            }
            List<StudyConsolidate2Table> consolidate2List = LitePal.findAll(StudyConsolidate2Table.class);
            for (StudyConsolidate2Table studyConsolidate2Table : consolidate2List) {
                studyConsolidate2Table.setShow(true);
                studyConsolidate2Table.update(studyConsolidate2Table.getId());
            }
            nextStudyWord();
        } else {// 判断新词
            // Mistakes cached under the previous batch are sent back for study once this batch's
            // queues are empty. For example, with batch 3 the rows with batch 2 are moved and
            // deleted; batch 1 has no earlier group.
            int previousBatch = batch - 1;
            int cacheCount = LitePal.where("batch = ?", String.valueOf(previousBatch)).count(CacheTable.class);
            if (batch > 1 && cacheCount > 0) {// 重复5个
                List<CacheTable> cacheTables = LitePal.where("batch = ?", String.valueOf(previousBatch)).find(CacheTable.class);
                for (CacheTable cacheTable : cacheTables) {
                    WordStatusDb.addStudyConsolidate(cacheTable.getWordId(), false);
                    cacheTable.delete();
                }
                nextStudyWord();
            } else if (LitePal.count(TodayTable.class) != 0) {
                List<TodayTable> fiveTodayList = LitePal.limit(5).find(TodayTable.class);
                for (TodayTable todayTable : fiveTodayList) {
                    StudyTable studyTable = new StudyTable();
                    studyTable.setWordId(todayTable.getWordId());
                    studyTable.setBatch(todayTable.getBatchNum());
                    studyTable.setShow(false);
                    studyTable.save();
                    WordStatusDb.addConsolidate(todayTable.getWordId(), true);
                    todayTable.delete();
                }
                nextStudyWord();
            } else if (todayStudyCount == 0) {// 1、分出5个2、添加到学习表3、删除出5个  0次
                BookInfo bookInfo = LitePal.find(BookInfo.class, getSharedPreferences("config", MODE_PRIVATE).getInt("bookId", 0));
                // The word is also stamped with today's date, which addSummary later checks before
                // adding it to the summary.
                List<WordTable> newWords = WordStatusDb.pickNewWords(BookHelper.loadWords(bookInfo.getBid()), bookInfo.getDailyCount());
                int batchNum = 0;
                for (int i=0;i < newWords.size(); i++) {
                    String date = DateUtils.format(new Date());
                    if (i % 5 == 0) batchNum++;
                    WordTable word = newWords.get(i);
                    TodayTable today = new TodayTable();
                    today.setWordId(word.getId());
                    today.setStudyDate(date);
                    today.setBatchNum(batchNum);
                    today.save();

                    word.setStudyDate(date);
                    word.update(word.getId());
                }
                List<TodayTable> fiveTodayList = LitePal.limit(5).find(TodayTable.class);
                for (TodayTable todayTable : fiveTodayList) {
                    StudyTable studyTable = new StudyTable();
                    studyTable.setWordId(todayTable.getWordId());
                    studyTable.setShow(false);
                    studyTable.setBatch(todayTable.getBatchNum());
                    studyTable.save();
                    WordStatusDb.addConsolidate(todayTable.getWordId(), true);
                    todayTable.delete();
                }
                nextStudyWord();
            } else {// 有个数  1次
                BookInfo bookInfo = LitePal.find(BookInfo.class, getSharedPreferences("config", MODE_PRIVATE).getInt("bookId", 0));
                // Part of today's target is left. For example, a target of 20 with 12 words
                // studied gives needAddCount 8, picked as batch 1 (five words) and batch 2 (three
                // words); batch numbers restart at 1 for every pick.
                if (todayStudyCount <= bookInfo.getDailyCount()) {// 当日学习未完成
                    // Zero means the target is exactly met, so the session moves to the summary.
                    int needAddCount = bookInfo.getDailyCount() - todayStudyCount;
                    if (needAddCount == 0) {
                        nextSummaryWord();
                    } else {
                        List<WordTable> newWords = WordStatusDb.pickNewWords(BookHelper.loadWords(bookInfo.getBid()), needAddCount);
                        int batchNum = 0;
                        for (int i=0;i < newWords.size(); i++) {
                            String date = DateUtils.format(new Date());
                            if (i % 5 == 0) batchNum++;
                            WordTable word = newWords.get(i);
                            TodayTable today = new TodayTable();
                            today.setWordId(word.getId());
                            today.setStudyDate(date);
                            today.setBatchNum(batchNum);
                            today.save();

                            word.setStudyDate(date);
                            word.update(word.getId());
                        }
                        List<TodayTable> fiveTodayList = LitePal.limit(5).find(TodayTable.class);
                        for (TodayTable todayTable : fiveTodayList) {
                            StudyTable studyTable = new StudyTable();
                            studyTable.setWordId(todayTable.getWordId());
                            studyTable.setShow(false);
                            studyTable.setBatch(todayTable.getBatchNum());
                            studyTable.save();
                            WordStatusDb.addConsolidate(todayTable.getWordId(), true);
                            todayTable.delete();
                        }
                        nextStudyWord();
                    }
                } else {// 当日学习完成
                    // More words than the target are already studied, so the study phase is over.
                    nextSummaryWord();
                }
            }
        }
    }

    /**
     * Picks the next summary word with the same visible-first, then reveal-all order as review.
     * When both summary-consolidation tables are empty, up to five random SummaryTable words are
     * moved in. Once SummaryTable is also empty, the day is finished: a toast is shown, the share
     * screen opens, cached mistakes are cleared and the activity closes.
     */
    public final void nextSummaryWord() {
        if (LitePal.where("isshow = 1").count(SummaryConsolidate1Table.class) > 0) {
            pendingSummary1 = LitePal.select("wordid").where("isshow = 1").order("random()").findFirst(SummaryConsolidate1Table.class);
            currentWord = LitePal.find(WordTable.class, pendingSummary1.getWordId());
            startWord(currentWord, Stage.SUMMART_G1);
        } else if (LitePal.where("isshow = 1").count(SummaryConsolidate2Table.class) > 0) {
            pendingSummary2 = LitePal.select("wordid").where("isshow = 1").order("random()").findFirst(SummaryConsolidate2Table.class);
            currentWord = LitePal.find(WordTable.class, pendingSummary2.getWordId());
            startWord(currentWord, Stage.SUMMART_G2);
        } else if (LitePal.count(SummaryConsolidate1Table.class) > 0 || LitePal.count(SummaryConsolidate2Table.class) > 0) {
            List<SummaryConsolidate1Table> consolidate1List = LitePal.findAll(SummaryConsolidate1Table.class);
            for (SummaryConsolidate1Table summaryConsolidate1Table : consolidate1List) {
                summaryConsolidate1Table.setShow(true);
                summaryConsolidate1Table.update(summaryConsolidate1Table.getId());
            }
            List<SummaryConsolidate2Table> consolidate2List = LitePal.findAll(SummaryConsolidate2Table.class);
            for (SummaryConsolidate2Table summaryConsolidate2Table : consolidate2List) {
                summaryConsolidate2Table.setShow(true);
                summaryConsolidate2Table.update(summaryConsolidate2Table.getId());
            }
            nextSummaryWord();
        } else {// 判断当日剩余5个
            // Each pass removes up to five SummaryTable rows, so this check turns false after a
            // bounded number of passes.
            if (LitePal.count(SummaryTable.class) != 0) {
                List<SummaryTable> fiveSummaryList = LitePal.order("random()").limit(5).find(SummaryTable.class);
                for (SummaryTable summaryTable : fiveSummaryList) {
                    WordStatusDb.addSummaryConsolidate(summaryTable.getWordId(), true);
                    summaryTable.delete();
                }
                nextSummaryWord();
            } else {
                AppHelper.showToast("任务已完成");
                ShareActivity.start(this);
                LitePal.deleteAll(CacheTable.class);
                finish();
            }
        }
    }

    /**
     * The batch is saved again here in addition to onPause, and both audio objects are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        saveBatch();
        if (audioPlayer != null) audioPlayer.release();
        soundPool.release();
    }

    /**
     * Fetches the word's audio into the app's external "voice" folder as word.wav and plays it
     * once the download callback succeeds. A failure gives no sound and no message.
     */
    public final void playVoice(String word) {
        File voiceDir = getExternalFilesDir("voice");
        if (!voiceDir.exists()) voiceDir.mkdir();
        File dest = new File(voiceDir, word + ".wav");
        FileDownloader.download(SettingUtils.getVoiceUrl(word), dest.getPath(), false, new FileDownloader.Callback() {
            @Override
            public void onSuccess(File file) {
                audioPlayer.setSource(file.getPath());
                audioPlayer.play();
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * Type 1 starts add-more mode; any other value starts a normal session.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MemorizeWordActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Adds a word to the summary only if it was dated today, so words studied on an earlier day
     * never enter today's summary. The callers check SummaryTable first, so no duplicate row is
     * made.
     */
    public final void addSummary(int wordId) {
        WordTable word = LitePal.find(WordTable.class, wordId);
        if (!word.getStudyDate().equals(DateUtils.format(new Date()))) return;
        SummaryTable summaryTable = new SummaryTable();
        summaryTable.setWordId(wordId);
        summaryTable.save();
    }

    /**
     * Hides the three hint views whichever way it is called. true swaps the options for the
     * explanation panel bound to the current word and labels the button "继续"; false restores the
     * options and the hint label that the continue button checks.
     */
    public final void showAnswer(boolean info) {
        structureText.setVisibility(View.INVISIBLE);
        explainText.setVisibility(View.INVISIBLE);
        translationText.setVisibility(View.INVISIBLE);
        continueButton.setText(info ? "继续" : "提示一下");
        answerView.setVisibility(info ? View.INVISIBLE : View.VISIBLE);
        infoLayout.setVisibility(info ? View.VISIBLE : View.INVISIBLE);
        if (info) {
            wordInfoFragment.bindWord(currentWord);
        }
    }

    /**
     * Each call counts one mistake and reveals hints in order: the phonetic text from the first
     * call, then structure at 1, explanation at 2 and translation at 3. flag is true only for a
     * wrong tap, which also plays the error sound and vibrates.
     */
    public final void revealHint(boolean flag) {
        wrongCount++;
        if (flag) playFeedback(errorSoundId, true);
        if (wrongCount > 0) {
            phoneticText.setVisibility(View.VISIBLE);
        }
        switch (wrongCount) {
            case 1:
                structureText.setVisibility(View.VISIBLE);
                break;
            case 2:
                explainText.setVisibility(View.VISIBLE);
                break;
            case 3:
                translationText.setVisibility(View.VISIBLE);
                break;
        }
        // Holds the count at 3, so later calls go to 4, match no case and drop back to 3.
        if (wrongCount >= 3) {
            wrongCount = 3;
        }
    }

    /**
     * Sends each quiz stage back to the routine that owns its queue.
     */
    public final void continueStage(Stage stage) {
        switch (stage) {
            case REVIEW_G1:
            case REVIEW_G2:
                nextReviewWord();
                break;
            case STUDY:
            case STUDY_G1:
            case STUDY_G2:
            case G1:
            case G2:
                nextStudyWord();
                break;
            case SUMMART_G1:
            case SUMMART_G2:
                nextSummaryWord();
                break;
            default:
                break;
        }
    }

    /**
     * Puts a word on screen for the given stage. It resets the mistake count, refreshes the
     * header, chooses which side of the word is the question, builds the options, and loads the
     * hint texts.
     */
    public final void startWord(WordTable word, Stage stage) {
        if (word != null) {
            collectIcon.setImageResource(word.isCollect() ? R.drawable.in_collect : R.drawable.collect);
        }
        refreshProgress();
        wrongCount = 0;
        currentStage = stage;
        voiceIcon.setVisibility(View.VISIBLE);
        // G1-type stages and STUDY show the word and play it when the "voice" setting is on.
        // G2-type stages show the translation, hide the voice icon and phonetic text, and stop any
        // audio still playing so the answer is not heard. JIANGJIE opens the explanation panel
        // instead of the options.
        switch (stage) {
            case REVIEW_G1:
            case SUMMART_G1:
            case STUDY_G1:
            case G1:
                phoneticText.setVisibility(View.VISIBLE);
                wordText.setText(word.getWord());
                titleText.setVisibility(View.VISIBLE);
                options.clear();
                options.addAll(WordStatusDb.buildOptions(word, false));
                answerView.setData(options);
                if (SettingUtils.isEnabled(this, "voice")) playVoice(word.getWord());
                break;
            case REVIEW_G2:
            case SUMMART_G2:
            case STUDY_G2:
            case G2:
                voiceIcon.setVisibility(View.GONE);
                phoneticText.setVisibility(View.GONE);
                wordText.setText(word.getTranslation());
                titleText.setVisibility(View.VISIBLE);
                options.clear();
                options.addAll(WordStatusDb.buildOptions(word, true));
                answerView.setData(options);
                if (audioPlayer.mediaPlayer.isPlaying()) {
                    audioPlayer.mediaPlayer.stop();
                }
                break;
            case STUDY:
                phoneticText.setVisibility(View.VISIBLE);
                wordText.setText(word.getWord());
                titleText.setVisibility(View.GONE);
                options.clear();
                options.addAll(WordStatusDb.buildOptions(word, false));
                answerView.setData(options);
                if (SettingUtils.isEnabled(this, "voice")) playVoice(word.getWord());
                break;
            case JIANGJIE:
                phoneticText.setVisibility(View.VISIBLE);
                wordText.setText(word.getWord());
                titleText.setVisibility(View.GONE);
                showAnswer(true);
                if (SettingUtils.isEnabled(this, "voice")) playVoice(word.getWord());
                break;
        }
        phoneticText.setText(word.getSoundMark());
        structureText.setText(word.getStructure());
        explainText.setText(word.getExplain());
        // When the translation is the question, as in G2 stages, the last hint shows the word
        // instead. For example, if wordText holds the translation, translationText gets
        // word.getWord().
        if (word.getTranslation().equals(wordText.getText().toString())){
            translationText.setText(word.getWord());
        }else {
            translationText.setText(word.getTranslation());
        }
    }

    /**
     * The sound plays only when the "sound" setting is on; a 70 ms vibration needs both the
     * vibrate argument and the "vibration" setting.
     */
    public final void playFeedback(int soundId, boolean vibrate) {
        if (SettingUtils.isEnabled(this, "sound")) {
            soundPool.play(soundId, 1, 1, 1, 0, 1.0f);
        }
        if (vibrate && SettingUtils.isEnabled(this, "vibration")) {
            if (vibrator != null) vibrator.vibrate(70);
        }
    }

    /**
     * Handles a tap on an option. The position indexes options, the same list handed to answerView
     * in startWord.
     */
    @Override
    public void onAnswerItemClick(View view, int position) {
        String selectText = options.get(position);
        if (!answerEnabled) return;
        // A second tap on an option already tried only vibrates and shows a toast, so it does not
        // add to wrongCount.
        if (selectedOptions[position]) {
            if (SettingUtils.isEnabled(this, "vibration")) {
                if (vibrator != null) vibrator.vibrate(70);
            }
            Toast.makeText(this, "该选项已选择，不可重选择", Toast.LENGTH_SHORT).show();
            return;
        }
        selectedOptions[position] = true;
        // Matching either side of the word covers both question directions: G1 options are
        // meanings and G2 options are words.
        boolean correct = selectText.equals(currentWord.getTranslation()) || selectText.equals(currentWord.getWord());
        answerView.showResult(position, correct);
        if (correct) {
            // Taps stay blocked until the delayed block below runs, so a second correct tap cannot
            // start it twice.
            answerEnabled = false;
            playFeedback(successSoundId, false);
            currentWord.setStudy(true);
            currentWord.update(currentWord.getId());
            view.postDelayed(() -> {
                answerEnabled = true;
                // The stage is read when the delayed block runs, 500 ms after the tap.
                Stage stage = currentStage;
                // Any hint or wrong tap before the correct answer raises the word's error count
                // once, whatever the number of mistakes.
                if (wrongCount > 0) {
                    currentWord.setErrorCount(currentWord.getErrorCount() + 1);
                    currentWord.setStudy(true);
                    currentWord.update(currentWord.getId());
                }

                // The continue button will resume in this stage's queue after the explanation
                // screen.
                nextStage = stage;
                switch (stage) {
                    case REVIEW_G1:
                        if (pendingReview1 != null) pendingReview1.delete();
                        if (wrongCount > 0) {
                            WordStatusDb.addReviewConsolidate(currentWord.getId(), false);
                            startWord(currentWord, Stage.JIANGJIE);
                        } else {
                            nextReviewWord();
                        }
                        break;
                    case REVIEW_G2:
                        if (pendingReview2 != null) pendingReview2.delete();
                        if (wrongCount > 0) {
                            WordStatusDb.addReviewConsolidate(currentWord.getId(), false);
                            startWord(currentWord, Stage.JIANGJIE);
                        } else {
                            nextReviewWord();
                        }
                        break;
                    case STUDY:
                        // A STUDY word always goes to the explanation screen. Its date is set to
                        // today so that it counts toward today's studied total and can enter the
                        // summary.
                        if (pendingStudy != null) pendingStudy.delete();
                        currentWord.setStudyDate(DateUtils.format(new Date()));
                        currentWord.update(currentWord.getId());
                        // A new word answered with help is re-queued for study, cached under its
                        // batch for replay after the next batch, added to today's summary, and
                        // kept for review on a later day. The count checks keep each word to one
                        // row in the summary and overnight tables.
                        if (wrongCount > 0) {
                            WordStatusDb.addStudyConsolidate(currentWord.getId(), false);
                            WordStatusDb.addCache(currentWord.getId(), batch);
                            int wordId = currentWord.getId();
                            if (LitePal.where("wordid = ?", String.valueOf(wordId)).count(SummaryTable.class) == 0) {
                                addSummary(wordId);
                            }
                            if (LitePal.where("wordid = ?", String.valueOf(wordId)).count(OvernightTable.class) == 0) {
                                OvernightTable overnightTable = new OvernightTable();
                                overnightTable.setWordId(wordId);
                                overnightTable.save();
                            }
                        }
                        startWord(currentWord, Stage.JIANGJIE);
                        break;
                    case STUDY_G1:
                        if (pendingStudyConsolidate1 != null) pendingStudyConsolidate1.delete();
                        if (wrongCount > 0) {
                            WordStatusDb.addStudyConsolidate(currentWord.getId(), false);
                            startWord(currentWord, Stage.JIANGJIE);
                        } else {
                            nextStudyWord();
                        }
                        break;
                    case STUDY_G2:
                        if (pendingStudyConsolidate2 != null) pendingStudyConsolidate2.delete();
                        if (wrongCount > 0) {
                            WordStatusDb.addStudyConsolidate(currentWord.getId(), false);
                            startWord(currentWord, Stage.JIANGJIE);
                        } else {
                            nextStudyWord();
                        }
                        break;
                    case SUMMART_G1:
                        if (pendingSummary1 != null) pendingSummary1.delete();
                        if (wrongCount > 0) {
                            WordStatusDb.addSummaryConsolidate(currentWord.getId(), false);
                            startWord(currentWord, Stage.JIANGJIE);
                        } else {
                            nextSummaryWord();
                        }
                        break;
                    case SUMMART_G2:
                        if (pendingSummary2 != null) pendingSummary2.delete();
                        if (wrongCount > 0) {
                            WordStatusDb.addSummaryConsolidate(currentWord.getId(), false);
                            startWord(currentWord, Stage.JIANGJIE);
                        } else {
                            nextSummaryWord();
                        }
                        break;
                    case G1:
                        if (pendingConsolidate1 != null) pendingConsolidate1.delete();
                        if (wrongCount > 0) {
                            WordStatusDb.addStudyConsolidate(currentWord.getId(), false);
                            WordStatusDb.addCache(currentWord.getId(), batch);
                            int wordId = currentWord.getId();
                            if (LitePal.where("wordid = ?", String.valueOf(wordId)).count(SummaryTable.class) == 0) {
                                addSummary(wordId);
                            }
                            startWord(currentWord, Stage.JIANGJIE);
                        } else {
                            nextStudyWord();
                        }
                        break;
                    case G2:
                        if (pendingConsolidate2 != null) pendingConsolidate2.delete();
                        if (wrongCount > 0) {
                            WordStatusDb.addStudyConsolidate(currentWord.getId(), false);
                            WordStatusDb.addCache(currentWord.getId(), batch);
                            int wordId = currentWord.getId();
                            if (LitePal.where("wordid = ?", String.valueOf(wordId)).count(SummaryTable.class) == 0) {
                                addSummary(wordId);
                            }
                            startWord(currentWord, Stage.JIANGJIE);
                        } else {
                            nextStudyWord();
                        }
                        break;
                }
                // Clears the marks for whichever word the stage above moved to.
                Arrays.fill(selectedOptions, false);
            }, 500);
        } else {
            // After a wrong tap, taps stay enabled and the next hint is revealed with the error
            // sound.
            answerEnabled = true;
            revealHint(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        saveBatch();
    }

    /**
     * apply writes the batch in the background, so nothing here waits on disk.
     */
    public final void saveBatch() {
        SharedPreferences.Editor editor = getSharedPreferences("config", MODE_PRIVATE).edit();
        editor.putInt("batch", batch);
        editor.apply();
    }

    /**
     * Recomputes the three header counts: review words left, words to study today, and summary
     * words. Preferences are read on the caller's thread; the counting is posted to handler and
     * the text is set in a second post. It may call itself again after trimming today's queue.
     */
    public final void refreshProgress() {
        SharedPreferences pref = getSharedPreferences("config", MODE_PRIVATE);
        int bookId = pref.getInt("bookId", 0);
        boolean needMore = pref.getBoolean("needMore", false);
        // The counts and the trim run on the main thread through handler, after the caller has
        // finished moving today's rows, so no other thread touches those tables meanwhile.
        handler.post(() -> {
            BookInfo book = LitePal.find(BookInfo.class, bookId);

            // Words queued for today are the rows still in TodayTable plus those already moved
            // into StudyTable.
            int todayCardCount = LitePal.count(TodayTable.class);
            int studyTodayCount = todayCardCount + LitePal.count(StudyTable.class);

            // The summary count adds SummaryTable rows to SummaryConsolidate2Table rows only;
            // SummaryConsolidate1Table is not counted.
            int summaryCardCount = LitePal.count(SummaryTable.class);
            int summaryTodayCount = summaryCardCount + LitePal.count(SummaryConsolidate2Table.class);

            int todayStudyCount = WordStatusDb.getTodayStudiedCount();
            // With nothing queued, the target minus the words studied is shown, or 10 in add-more
            // mode. For example, a target of 20 with 6 studied shows 14, and 0 studied shows 20.
            // If studied equals the target, or goes past it, the count stays 0.
            if (studyTodayCount == 0) {
                if (todayStudyCount != book.getDailyCount()) {
                    if (todayStudyCount <= 0) {
                        studyTodayCount = book.getDailyCount();
                    } else if (todayStudyCount <= book.getDailyCount()) {
                        if (!needMore) {
                            studyTodayCount = book.getDailyCount() - todayStudyCount;
                        } else {
                            studyTodayCount = 10;
                        }
                    }
                }
            } else if (studyTodayCount > book.getDailyCount()) {
                // More words are queued than the daily target allows outside add-more mode. For
                // example, a target of 20 with 18 rows in TodayTable and 5 in StudyTable gives a
                // surplus of 3, so the last 3 TodayTable rows are deleted and the counts are taken
                // again in a new post.
                if (!needMore && studyTodayCount > todayStudyCount) {
                    // drop the surplus words queued for today, then recount
                    int extraCount = studyTodayCount - book.getDailyCount();
                    // Rows are trimmed, and the counts taken again, only when TodayTable alone
                    // holds more than the surplus; StudyTable rows are never removed here, and
                    // otherwise the target is shown.
                    if (todayCardCount > extraCount) {
                        while (extraCount > 0) {
                            TodayTable todayTable = LitePal.findLast(TodayTable.class);
                            WordStatusDb.dropToday(todayTable);
                            extraCount--;
                        }
                        refreshProgress();
                        return;
                    }
                }
                // With more words queued than the target and no trim done, the target is shown,
                // except in add-more mode, where the queued total is shown.
                if (!needMore) {
                    studyTodayCount = book.getDailyCount();
                }
            } else {
                // With between 1 and target words queued and the target not yet met, the remaining
                // count is shown, or 10 in add-more mode. For example, target 20 with 15 studied
                // shows 5; otherwise the queued total is shown.
                if (todayStudyCount < book.getDailyCount()) {
                    if (needMore) {
                        studyTodayCount = 10;
                    } else {
                        studyTodayCount = book.getDailyCount() - todayStudyCount;
                    }
                }
            }
            // Stored in fields so that the second post formats them after this block has finished.
            MemorizeWordActivity.this.todayCount = studyTodayCount;
            MemorizeWordActivity.this.summaryCount = summaryTodayCount;
            MemorizeWordActivity.this.reviewCount = LitePal.count(ReviewConsolidate2Table.class);

            // The values are passed to the memorize_top string in the order review, today,
            // summary.
            handler.post(()->{
                String topString = getResources().getString(R.string.memorize_top,
                        MemorizeWordActivity.this.reviewCount,
                        MemorizeWordActivity.this.todayCount,
                        MemorizeWordActivity.this.summaryCount);
                progressText.setText(topString);
            });
        });
    }

    /**
     * 消息处理者
     */
    public Handler handler = new Handler();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
