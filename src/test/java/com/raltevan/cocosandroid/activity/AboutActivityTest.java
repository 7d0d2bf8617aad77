/*
 * Drives AboutActivity's check_update button against the BackendServer each test starts with a
 * served version it sets. It then checks whether the newer-version dialog or the up-to-date toast
 * appears.
 */
package com.raltevan.cocosandroid.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.raltevan.cocosandroid.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Before
    public void startServer() throws Exception {
        BackendServer.start();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times at 25 ms, about five seconds, idling the main looper so posted
        // callbacks run. On timeout it returns quietly and the assertions report the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private AboutActivity checkUpdate(String served) throws InterruptedException {
        // Set before the activity starts, so the request already sees it.
        BackendServer.latestVersion = served;
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        activity.findViewById(R.id.check_update).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null || ShadowToast.getLatestToast() != null);
        return activity;
    }

    @Test
    public void showsVersionAndOffersNewerOne() throws Exception {
        // The app reports 1.0, and 1.10 is newer: the first parts match and 10 > 0.
        AboutActivity activity = checkUpdate("1.10");
        assertEquals("V 1.0", ((TextView) activity.findViewById(R.id.current_version)).getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("V1.10"));
    }

    @Test
    public void saysCurrentWhenServedVersionIsTheSame() throws Exception {
        checkUpdate("1.0");
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        // An equal version never builds a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
