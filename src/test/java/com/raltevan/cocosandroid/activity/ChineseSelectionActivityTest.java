/*
 * Opens ChineseSelectionActivity from the review tab of MainActivity, with BackendServer running,
 * and checks the quiz. The tests cover the first batch, taps before data arrives, wrong and right
 * picks and their reports, the hint steps, walking one batch into the next, and adding a simple
 * word. Each test has its own user id, so BackendServer.answers can be filtered to it and batches
 * start at 1. Helpers idle the main looper after clicks and poll for asynchronous results.
 */
package com.raltevan.cocosandroid.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.raltevan.cocosandroid.R;
import com.raltevan.cocosandroid.widget.dialog.currency.CommonDialog;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.BooleanSupplier;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ChineseSelectionActivityTest {

    @After
    public void letClicksThrough() {
        // ButterKnife re-enables clicks in a main-thread message after each click: run it before
        // the next test
        shadowOf(Looper.getMainLooper()).idle();
    }
    /**
     * JUnit builds a new instance per test, so nanoTime gives every test a different user.
     */
    private final String user = "quiz" + System.nanoTime();
    private ChineseSelectionActivity activity;

    @Before
    public void open() throws Exception {
        BackendServer.start();
        // a user of its own: its batches start at 1
        RuntimeEnvironment.getApplication().getSharedPreferences("app", 0).edit().putString("user_id", user)
            .putBoolean("TUTORIAL", false).commit();
        // Preset here, whereas AppStart waits for the app to write a non-zero value.
        RuntimeEnvironment.getApplication().getSharedPreferences("config.xml", 0).edit()
            .putInt("fix_version", Integer.MAX_VALUE).commit();
        // opened from the review tab of the main screen
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.second).performClick();
        // The tab switch must run before start_review is looked up and clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.start_review).performClick();
        // Built from the intent MainActivity tried to start, so the quiz gets the same extras.
        activity = Robolectric.buildActivity(ChineseSelectionActivity.class, shadowOf(main).getNextStartedActivity())
            .setup().get();
        // The words load asynchronously, and every test needs them.
        waitFor(() -> activity.words != null);
    }

    /**
     * Up to 200 polls of 25 ms, idling the main looper each time; on timeout the following
     * assertions fail instead.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View option(int i) {
        // Index 0 to 3 maps to the options in the order one, two, three, four.
        return new View[]{activity.one, activity.two, activity.three, activity.four}[i];
    }

    private ImageView mark(int i) {
        return new ImageView[]{activity.oneImg, activity.twoImg, activity.threeImg, activity.fourImg}[i];
    }

    private int rightOption() {
        // Finds the option whose word equals the current word's; with no match, get(i) eventually
        // throws.
        for (int i = 0; ; i++) {
            if (activity.words.get(activity.currentIndex).getList().get(i).getWord()
                    .equals(activity.words.get(activity.currentIndex).getWord())) {
                return i;
            }
        }
    }

    private String shown() {
        return activity.wordDetailsName.getText().toString();
    }

    private boolean answered(String status, int wordId) {
        for (Map<String, String> a : BackendServer.answers) {
            // Map values are strings, so the word id is compared as text.
            if (user.equals(a.get("userid")) && status.equals(a.get("status")) && a.get("id").equals("" + wordId)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void firstBatchShowsItsFirstWord() {
        assertEquals("1", activity.batchNum);
        // A new user's first batch starts at word id 1.
        assertEquals(1, activity.words.get(0).getId());
        assertEquals(activity.words.get(0).getTranslation(), shown());
        assertEquals(activity.words.get(0).getList().get(3).getWord(), activity.fourName.getText().toString());
        assertEquals(View.GONE, activity.fanyiddd.getVisibility());
        // The continue button stays hidden until a right pick.
        assertEquals(View.GONE, activity.jixu.getVisibility());
    }

    @Test
    public void tapsBeforeTheFirstBatchArrivesDoNothing() {
        // created only: the main looper has not run, so the first batch has not arrived
        ChineseSelectionActivity pending = Robolectric.buildActivity(ChineseSelectionActivity.class).create().get();
        // Both taps go straight to onViewClicked; executePendingTransactions then flushes any
        // dialog commit, so the null check is certain.
        pending.onViewClicked(pending.one);
        pending.onViewClicked(pending.includeSimpleWords);
        pending.getSupportFragmentManager().executePendingTransactions();
        assertNull(pending.getSupportFragmentManager().findFragmentByTag("CommonDialog"));
    }

    @Test
    public void wrongPickIsMarkedRightPickShowsResultBothReported() throws Exception {
        int right = rightOption();
        // (right + 1) % 4 always names another option: right 3 gives 0.
        int wrong = (right + 1) % 4;
        int id = activity.words.get(0).getId();
        click(option(wrong));
        // Wrong: cross mark, options stay, continue hidden.
        assertEquals(R.drawable.ic_close, shadowOf(mark(wrong).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.one.getVisibility());
        assertEquals(View.GONE, activity.jixu.getVisibility());
        click(option(right));
        // Right: check mark, options hidden, continue and englistJuzi shown.
        assertEquals(R.drawable.ic_check, shadowOf(mark(right).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, activity.one.getVisibility());
        assertEquals(View.VISIBLE, activity.jixu.getVisibility());
        assertEquals(View.VISIBLE, activity.englistJuzi.getVisibility());
        // Reports reach the server asynchronously; both status 1 and status 2 must arrive for this
        // word.
        waitFor(() -> answered("1", id) && answered("2", id));
        assertTrue(answered("2", id));
        assertTrue(answered("1", id));
    }

    @Test
    public void hintRevealsPhoneticStructureExplanationThenNoMore() {
        // Each tap reveals one more part in the order phoneticSymbol, wainei, jieshi; the fourth
        // only toasts 已无提示.
        click(activity.tipsWord);
        assertEquals(View.VISIBLE, activity.phoneticSymbol.getVisibility());
        assertEquals(View.GONE, activity.wainei.getVisibility());
        click(activity.tipsWord);
        assertEquals(View.VISIBLE, activity.wainei.getVisibility());
        assertEquals(View.GONE, activity.jieshi.getVisibility());
        click(activity.tipsWord);
        assertEquals(View.VISIBLE, activity.jieshi.getVisibility());
        // No toast until the hints run out.
        assertEquals(0, ShadowToast.shownToastCount());
        click(activity.tipsWord);
        assertEquals("已无提示", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void continueWalksTheBatchAndTheLastLoadsTheNext() throws Exception {
        // Five right answers, each followed by continue, walk the whole first batch.
        for (int k = 0; k < 5; k++) {
            assertEquals(activity.words.get(k).getTranslation(), shown());
            click(option(rightOption()));
            click(activity.jixu);
        }
        waitFor(() -> "2".equals(activity.batchNum));
        assertEquals("2", activity.batchNum);
        // The second batch starts at id 6, right after the five words of the first.
        assertEquals(6, activity.words.get(0).getId());
        assertEquals(activity.words.get(0).getTranslation(), shown());
        assertEquals(View.GONE, activity.jixu.getVisibility());
    }

    @Test
    public void addingSimpleWordReachesServerAndMovesOn() throws Exception {
        click(activity.includeSimpleWords);
        // CommonDialog's fixed tag finds the confirm dialog.
        CommonDialog dialog = (CommonDialog) activity.getSupportFragmentManager().findFragmentByTag("CommonDialog");
        click(dialog.getView().findViewById(R.id.tv_confirm));
        // Confirm dismisses the dialog at once, before the server answers.
        assertFalse(dialog.isAdded());
        // the quiz moves on only once the server answered 200
        waitFor(() -> activity.progress == 1);
        // Progress 1 means the second word of the batch is shown.
        assertEquals(activity.words.get(1).getTranslation(), shown());
    }
}
