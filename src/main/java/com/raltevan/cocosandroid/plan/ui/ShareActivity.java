/*
 * Check-in share screen. On create it reads today's studied count, refreshes today's progress row,
 * counts the days with progress and fills the poster with the date, days and count. The save and
 * QQ buttons render the poster through ImageSaver, each with its own callback. The more button
 * shows the share text in a dialog whose confirm goes to ShareDialogClickListener. The permission
 * answer saves the poster again with ShareToastCallback, and onImageReady passes a saved file to
 * the system share sheet.
 */
package com.raltevan.cocosandroid.plan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.raltevan.cocosandroid.plan.R;
import com.raltevan.cocosandroid.sqlite_library.bean.BookInfo;
import com.raltevan.cocosandroid.sqlite_library.table.ProgressTable;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import app.plan.listener.ShareDialogClickListener;
import app.plan.listener.ShareResultCallback;
import app.plan.listener.ShareToQqCallback;
import app.plan.listener.ShareToastCallback;
import app.share.ImageSaver;
import app.support.util.AppHelper;
import lib.vocab.core.common.util.DateUtils;
import lib.vocab.core.data.db.WordStatusDb;

import java.io.File;
import java.util.Date;
import java.util.Locale;

import org.litepal.LitePal;

/**
 * 打卡分享：今天的打卡海报，可保存、分享到QQ或系统分享
 */
public class ShareActivity extends AppCompatActivity {

    public View posterLayout;

    /**
     * Receives the QQ SDK's share result. Each of success, error and cancel shows exactly one
     * toast.
     */
    public IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            AppHelper.showToast("分享成功");
        }

        @Override
        public void onError(UiError error) {
            AppHelper.showToast("分享失败");
        }

        @Override
        public void onCancel() {
            AppHelper.showToast("分享已取消");
        }
    };

    /**
     * Needs no extras, because the screen reads all its data itself.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ShareActivity.class));
    }

    /**
     * Offers the saved poster to the apps that take an image.
     */
    public static void onImageReady(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        // getUriForFile turns the file into a content URI under this authority. The authority must
        // match the app's declared FileProvider, and the file must sit in one of its configured
        // paths, or the call throws.
        Uri image = FileProvider.getUriForFile(activity, "com.raltevan.cocosandroid.fileprovider", new File(path));
        intent.putExtra(Intent.EXTRA_STREAM, image);
        // Without this read grant the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser lets the user pick the target app every time instead of using a default.
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        posterLayout = findViewById(R.id.share_poster);
        // The same count goes into the progress row and onto the poster, so the two agree.
        int count = WordStatusDb.getTodayStudiedCount();
        // the days count as the drawer shows it: days with some progress, today's row made current
        WordStatusDb.saveTodayProgress(LitePal.find(BookInfo.class, getSharedPreferences("config", MODE_PRIVATE).getInt("bookId", 0)), count);
        // Example: progress rows for three days with doneRate 0.5, 1 and 0 give 2 days.
        int days = LitePal.where("doneRate > 0").count(ProgressTable.class);
        ((TextView) findViewById(R.id.share_date)).setText(DateUtils.format(new Date()));
        ((TextView) findViewById(R.id.share_days)).setText(String.format(Locale.getDefault(), "已坚持打卡 %d 天", days));
        ((TextView) findViewById(R.id.share_count)).setText(String.format(Locale.getDefault(), "今日学习 %d 个单词", count));
        // Built once here and captured by the dialog lambda, so it keeps the numbers from the
        // moment the screen opened.
        String shareText = String.format(Locale.getDefault(), "我已坚持打卡%d天，今天学习了%d个单词！", days, count);

        // Both buttons save the poster view as an image. The callback passed in decides what
        // follows.
        findViewById(R.id.share_save).setOnClickListener(v -> ImageSaver.save(posterLayout, new ShareResultCallback(this)));
        findViewById(R.id.share_qq).setOnClickListener(v -> ImageSaver.save(posterLayout, new ShareToQqCallback(this)));
        findViewById(R.id.share_more).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(shareText)
                .setPositiveButton("分享", new ShareDialogClickListener(this, shareText))
                .setNegativeButton("取消", null)
                .show());
    }

    /**
     * The answer to ShareDialogClickListener's request: the poster is saved and handed to the
     * share sheet.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Whatever the request code and grant results, the poster is saved again, this time with
        // ShareToastCallback.
        ImageSaver.save(posterLayout, new ShareToastCallback(this));
    }
}
