/*
 * Robolectric tests that move from MainActivity to the search, sign-in, pay and settings screens.
 * Each one clicks a view, takes the Intent the shadow recorded, and builds the next activity from
 * it. @Before marks the tutorial as seen and sets fix_version to Integer.MAX_VALUE, so
 * MainActivity starts no first-start import. waitFor covers screens that finish only after
 * BackendServer answers or other background work ends.
 */
package com.raltevan.cocosandroid.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.raltevan.cocosandroid.R;
import com.raltevan.cocosandroid.sqlite_library.bean.WordTable;
import com.raltevan.cocosandroid.ui.WordDetailsActivity;

import java.util.function.BooleanSupplier;

import app.support.util.AppHelper;
import app.word.list.action.WordListAdapter;
import billing.BillingClient;
import lib.tools.core.data.base.settings.SettingUtils;
import server.BackendServer;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @After
    public void letClicksThrough() {
        // ButterKnife re-enables clicks in a main-thread message after each click: run it before
        // the next test
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void skipFirstStart() {
        // tutorial seen and word data already fixed, so MainActivity starts without background work
        AppHelper.preferences.edit().putBoolean("TUTORIAL", false).apply();
        RuntimeEnvironment.getApplication().getSharedPreferences("config.xml", 0).edit()
            .putInt("fix_version", Integer.MAX_VALUE).apply();
    }

    /**
     * With a null intent Robolectric supplies a default launch intent. The sign-in test passes the
     * intent WelcomeActivity started instead.
     */
    private static MainActivity startMain(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Waits up to 200 × 50 ms, about ten seconds, draining the main looper each round. The final
     * assertion makes a timeout fail the test rather than pass silently.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void searchListsWordsStartingWithTheTextAndARowOpensItsDetails() {
        // Only the two words starting with "ab" should match. "cabin" contains "ab" but not at the
        // start, which shows the search matches by prefix.
        for (String w : new String[]{"cabin", "abandon", "ability"}) {
            WordTable word = new WordTable();
            word.setWord(w);
            word.save();
        }
        MainActivity main = startMain(null);
        main.findViewById(R.id.search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
            shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.search_edit)).setText("ab");
        // Runs any messages the text change posted before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        WordListAdapter adapter = (WordListAdapter) search.wordList.getAdapter();
        assertEquals(WordListAdapter.WordListMode.SEARCH, adapter.mode);
        assertEquals(2, adapter.getItemCount());
        // "abandon" sorts first, so row 1 clicked below is "ability".
        assertEquals("abandon", adapter.words.get(0).getWord());

        search.wordList.getChildAt(1).performClick();
        WordDetailsActivity details = Robolectric.buildActivity(WordDetailsActivity.class,
            shadowOf(search).getNextStartedActivity()).setup().get();
        TextView shown = details.findViewById(R.id.info_word);
        assertEquals("ability", shown.getText().toString());
        // Details opens on the last of the two results, so next is disabled; one step back reaches
        // the first, which disables previous.
        assertFalse(details.findViewById(R.id.next).isEnabled());
        details.findViewById(R.id.previous).performClick();
        assertEquals("abandon", shown.getText().toString());
        assertFalse(details.findViewById(R.id.previous).isEnabled());
    }

    @Test
    public void signInThenMainShowsTheServedPhone() throws Exception {
        BackendServer.start();
        MainActivity main = startMain(null);
        // With no user signed in, tapping the phone field finishes MainActivity and starts
        // WelcomeActivity.
        main.userphone.performClick();
        assertTrue(main.isFinishing());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
            shadowOf(main).getNextStartedActivity()).setup().get();
        // A login with the phone field still empty must end in the failure toast and leave no
        // current user.
        welcome.findViewById(R.id.login).performClick();
        waitFor(() -> ShadowToast.showedToast("登录失败"));
        assertNull(AppHelper.getUser());
        ((EditText) welcome.findViewById(R.id.phone)).setText("13800000001");
        welcome.findViewById(R.id.login).performClick();
        waitFor(welcome::isFinishing);
        // A successful login stores the current user's id under "user_id".
        assertEquals(AppHelper.getUser().getId(), AppHelper.preferences.getString("user_id", null));

        // The main screen is rebuilt from the intent WelcomeActivity started. The phone number
        // returned by BackendServer only appears after an asynchronous load, hence the wait.
        MainActivity signedIn = startMain(shadowOf(welcome).getNextStartedActivity());
        waitFor(() -> "13800000001".equals(signedIn.userphone.getText().toString()));
    }

    @Test
    public void paygoWithoutUserOnlyToasts() {
        MainActivity main = startMain(null);
        main.findViewById(R.id.paygo).performClick();
        assertTrue(ShadowToast.showedToast("需要登录才可去广告"));
        // Without a user, nothing is started; only the toast appears.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void payIsStoredOnTheUserOnlyWhenBillingAnswersPaid() {
        // Storing a user as JSON under "user" and calling setLoggedIn(true) set up a signed-in
        // user without going through the server.
        AppHelper.preferences.edit().putString("user", "{\"id\":\"7\",\"phone\":\"13800000002\"}").apply();
        AppHelper.setLoggedIn(true);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        pay.findViewById(R.id.pay).performClick();
        assertEquals("未支付，广告仍会显示", ((TextView) pay.findViewById(R.id.pay_result)).getText().toString());
        assertFalse(AppHelper.getUser().isPay());

        // BillingClient's paid flag is static, so it is reset in finally, even if the click
        // throws, to keep it out of later tests.
        BillingClient.setPaid(true);
        try {
            pay.findViewById(R.id.pay).performClick();
        } finally {
            BillingClient.setPaid(false);
        }
        assertTrue(AppHelper.getUser().isPay());
        // The phone still matches after the pay flag is written, so the stored user's other fields
        // survive the update.
        assertEquals("13800000002", AppHelper.getUser().getPhone());
    }

    @Test
    public void settingSwitchesWriteTheSettingsAndOpenTheUpload() {
        MainActivity main = startMain(null);
        main.findViewById(R.id.setting).performClick();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
            shadowOf(main).getNextStartedActivity()).setup().get();
        // The click turns vibration off, and sound stays enabled.
        setting.findViewById(R.id.switch_vibration).performClick();
        assertFalse(SettingUtils.isEnabled(setting, "vibration"));
        assertTrue(SettingUtils.isEnabled(setting, "sound"));
        setting.findViewById(R.id.data_upload).performClick();
        assertEquals(DataUploadActivity.class.getName(),
            shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }
}
