/*
 * Draws a view into an ARGB bitmap on the calling thread, picks a new file name in the app's
 * pictures folder and leaves the PNG encoding and write to a background thread. The outcome comes
 * back through exactly one ShareCallback method.
 */
package app.share;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a view as a PNG in the app's pictures folder.
 */
public class ImageSaver {

    /**
     * The view is drawn here on the main thread; the file is written on a new thread, which then
     * calls the callback.
     */
    public static void save(View view, ShareCallback callback) {
        // The view must already be laid out: a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(view.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "share_" + System.currentTimeMillis() + ".png");
        new Thread(() -> {
            boolean saved;
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                saved = false;
            }
            // A failed compress and a failed open or write both end in onFail, so the callback
            // hears one outcome per save.
            if (saved) {
                callback.onSuccess(file.getAbsolutePath());
            } else {
                callback.onFail();
            }
        }).start();
    }
}
