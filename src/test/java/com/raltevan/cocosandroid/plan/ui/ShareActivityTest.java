/*
 * Robolectric tests of ShareActivity's save, QQ share and share-sheet buttons. Each test opens the
 * activity and drains the main looper, then clicks a button. It polls with waitFor until a toast
 * or a started activity shows up, since results arrive only after the loop lets other work run.
 * Saved images are looked up in the app's external Pictures directory and checked by their leading
 * bytes.
 */
package com.raltevan.cocosandroid.plan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.raltevan.cocosandroid.plan.R;
import com.raltevan.cocosandroid.sqlite_library.table.ProgressTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /**
     * Waits up to 200 × 25 ms but, unlike the waitFor in ScreensTest, does not assert; each caller
     * checks the outcome afterwards.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static ShareActivity open() {
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Compares the first four bytes with the start of the PNG file signature. A file shorter than
     * four bytes leaves zeros in head and does not match.
     */
    private static boolean isPng(File file) throws Exception {
        try (InputStream in = new FileInputStream(file)) {
            byte[] head = new byte[4];
            in.read(head);
            return java.util.Arrays.equals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
        }
    }

    @Test
    public void saveWritesPngOfTodaysPosterAndToasts() throws Exception {
        // One ProgressTable row makes the poster report one day, as asserted below.
        ProgressTable day = new ProgressTable();
        day.setDate("2024-01-01");
        day.setDoneRate(0.5f);
        day.save();
        ShareActivity activity = open();
        assertEquals("已坚持打卡 1 天", ((TextView) activity.findViewById(R.id.share_days)).getText().toString());
        activity.findViewById(R.id.share_save).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        // Exactly one toast and exactly one file: a single save writes a single PNG.
        assertEquals(1, ShadowToast.shownToastCount());
        File[] files = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, files.length);
        assertTrue(isPng(files[0]));
    }

    @Test
    public void qqShareEndsInTheListenersError() throws Exception {
        ShareActivity activity = open();
        activity.findViewById(R.id.share_qq).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        // The QQ share ends in its listener's error path, which shows this toast.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareDialogLeadsToShareSheetWithSavedImage() throws Exception {
        ShareActivity activity = open();
        activity.findViewById(R.id.share_more).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog saves the image and then starts a chooser. peekNextStartedActivity
        // waits for it without consuming it, so getNextStartedActivity can still read it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an image/png send intent whose stream is a content Uri. The Uri's last
        // path segment names the saved file in the Pictures directory.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        assertTrue(isPng(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), image.getLastPathSegment())));
    }
}
