/*
 * Main screen of the app: it hosts four tab fragments that the bottom navigation swaps in, plus a
 * side drawer with user details, counters and links. onCreate binds the views, shows the first
 * fragment and starts database work on a worker thread. On first launch (the TUTORIAL flag) the
 * words are copied into the LitePal word table only after the tutorial is confirmed; on later
 * launches only fixWordDatabase runs. onResume rebuilds the title, user info and counters each
 * time the screen returns. The static backPressedOnce flag and exitHandler together give the
 * two-press exit.
 */
package com.raltevan.cocosandroid.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.shadow.lib.Shadow;
import com.raltevan.cocosandroid.R;
import com.raltevan.cocosandroid.base.BaseActivity;
import com.raltevan.cocosandroid.common.bean.UserBean;
import com.raltevan.cocosandroid.common.widget.LoadingDialog;
import com.raltevan.cocosandroid.module.home.HomeFragment;
import com.raltevan.cocosandroid.module.review.NewReviewFragment;
import com.raltevan.cocosandroid.plan.ui.ShareActivity;
import com.raltevan.cocosandroid.sqlite_library.bean.BookInfo;
import com.raltevan.cocosandroid.sqlite_library.bean.WordTable;
import com.raltevan.cocosandroid.sqlite_library.table.ConsolidateOneTable;
import com.raltevan.cocosandroid.sqlite_library.table.ConsolidateTwoTable;
import com.raltevan.cocosandroid.sqlite_library.table.ProgressTable;
import com.raltevan.cocosandroid.sqlite_library.table.ReviewConsolidate1Table;
import com.raltevan.cocosandroid.sqlite_library.table.ReviewConsolidate2Table;
import com.raltevan.cocosandroid.sqlite_library.table.StudyConsolidate1Table;
import com.raltevan.cocosandroid.sqlite_library.table.StudyConsolidate2Table;
import com.raltevan.cocosandroid.sqlite_library.table.StudyTable;
import com.raltevan.cocosandroid.sqlite_library.table.SummaryConsolidate1Table;
import com.raltevan.cocosandroid.sqlite_library.table.SummaryConsolidate2Table;
import com.raltevan.cocosandroid.sqlite_library.table.SummaryTable;
import com.raltevan.cocosandroid.sqlite_library.table.TodayTable;
import com.raltevan.cocosandroid.sqlite_library.utils.DataBaseUtils;
import com.raltevan.cocosandroid.widget.CircleImageView;

import app.support.util.AppHelper;
import app.main.core.callback.UserInfoCallback;
import app.main.core.ui.PlanMakeDialog;
import app.main.core.ui.RootBookFragment;
import app.main.core.ui.TutorialDialog;
import app.main.core.module.study.StudyFragment;
import lib.vocab.core.data.db.WordStatusDb;
import app.main.core.net.JsonCallback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.litepal.LitePal;

public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Static, so it is shared by every instance: the first back press sets it, and exitHandler
     * clears it 2000 ms later.
     */
    public static boolean backPressedOnce = false;

    @BindView(R.id.home_title)
    public TextView homeTitle;

    @BindView(R.id.bottom_navigation)
    public BottomNavigationView navigationView;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;

    @BindView(R.id.header_img)
    public CircleImageView headImg;

    @BindView(R.id.userphone)
    public TextView userphone;
    @BindView(R.id.yijianchi_number)
    public TextView yijianchi_number;
    @BindView(R.id.learned)
    public TextView learned;
    @BindView(R.id.share)
    public ImageView clockInView;

    /**
     * These are reassigned on every tab switch; the transaction is only valid until the commit
     * that follows it.
     */
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;
    public Fragment currentFragment;
    public HomeFragment homeFragment;
    public RootBookFragment rootBookFragment;
    /**
     * The order is fixed in onCreate and matches the navigation items: first to fourth map to
     * indexes 0 to 3.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * The message content is ignored: any message delivered here ends the double-press window.
     */
    @SuppressLint("HandlerLeak") public Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            backPressedOnce = false;
        }
    };

    /**
     * Runs at most once per installed version code. It compares the stored "fix_version" with the
     * current version code and returns if the stored one is not lower. For example, stored 0 (the
     * default) and app version 12 runs the patches and stores 12; the next launch sees 12 >= 12
     * and skips them. It is always called off the main thread, so the toast goes through
     * runOnUiThread.
     */
    public final void fixWordDatabase() {
        SharedPreferences sharedPreferences = getSharedPreferences("config.xml", MODE_PRIVATE);
        int oldVersion = sharedPreferences.getInt("fix_version", 0);
        int newVersion = 0;
        try {
            PackageInfo packageInfo =
                mContext.getApplicationContext().getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            // getLongVersionCode exists from API 28. The int cast keeps only its lower 32 bits;
            // older releases read the int versionCode field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                newVersion = (int) packageInfo.getLongVersionCode();
            } else {
                newVersion = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException ex) {
            // If the own package cannot be looked up, nothing is patched and no version is stored.
            ex.printStackTrace();
            return;
        }

        if (oldVersion >= newVersion) {
            return;
        }

        // Each patch selects only rows that are not yet patched, so running it again changes
        // nothing. That matters because the version is stored only after the last step succeeds.
        WordTable wordTable = LitePal.where("word = ?", "slice").findFirst(WordTable.class);
        if (wordTable != null && wordTable.getType2() == null) {
            wordTable.setType2("切开");
            wordTable.update(wordTable.getId());
        }

        // The rows changed here stop matching the query once their type is rewritten.
        List<WordTable> wordTablesList =
            LitePal.where("type = '词根' and type4 is null").find(WordTable.class);
        for (WordTable w : wordTablesList) {
            w.setType("发音");
            w.update(w.getId());
        }
        // Rewriting type1 removes these rows from the query's match set, so a later rerun skips
        // them.
        wordTablesList =
            LitePal.where("type1 = '关系判断' and type3 = 'for'").find(WordTable.class);
        for (WordTable w : wordTablesList) {
            w.setType1("时空位置");
            w.setType2("外");
            w.update(w.getId());
        }

        // fix_version is written only after refreshDatabase returns without throwing; on failure
        // every step runs again on the next launch.
        try {
            DataBaseUtils.refreshDatabase(this);
            runOnUiThread(() -> AppHelper.showToast("单词数据修复完毕"));
            sharedPreferences.edit().putInt("fix_version", newVersion).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the check-in/share icon; onCreate also hides it right after binding.
     */
    public void hideClockIn(){
        clockInView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Shadow.sharedInstance().showBanner(this);
        // Binding must come before any use of the @BindView fields, starting with clockInView on
        // the next line.
        ButterKnife.bind(this);
        clockInView.setVisibility(View.GONE);
        navigationView.setOnNavigationItemSelectedListener(this);
        // init fragment
        homeFragment = HomeFragment.newInstance();
        NewReviewFragment reviewFragment = NewReviewFragment.newInstance();
        rootBookFragment = RootBookFragment.newInstance("词根书");
        StudyFragment studyFragment = StudyFragment.newInstance();
        fragments.add(homeFragment);
        fragments.add(reviewFragment);
        fragments.add(rootBookFragment);
        fragments.add(studyFragment);
        fragmentManager = getSupportFragmentManager();
        // The first tab is shown with replace, so nothing needs to be removed from frameContent
        // first.
        fragmentTransaction = fragmentManager.beginTransaction();
        currentFragment = fragments.get(0);
        fragmentTransaction.replace(R.id.frameContent, currentFragment);
        fragmentTransaction.commit();
        // TUTORIAL defaults to true, so a fresh install takes this branch. The word import and the
        // patches then wait until the tutorial's confirm button is pressed.
        if (AppHelper.preferences.getBoolean("TUTORIAL", true)) {
            TutorialDialog dialog = TutorialDialog.newInstance(0);
            dialog.show(getSupportFragmentManager(), "新手教程");
            dialog.onConfirmListener = view -> {
                LoadingDialog loadingDialog =
                    new LoadingDialog(mContext);
                loadingDialog.message = "正在初始化...";
                // Opening the LitePal database here, on the main thread, makes sure it exists
                // before the worker thread counts rows.
                LitePal.getDatabase();

                // Worker thread: a count of 0 means the word table has never been filled, so every
                // row of "wordbean" in the DataBaseUtils database is copied across. The loading
                // dialog is shown only in that case.
                new Thread(() -> {
                    int count = LitePal.count(WordTable.class);
                    if (count == 0) {
                        runOnUiThread(loadingDialog::show);
                        DataBaseUtils dataBaseUtils = new DataBaseUtils(this);
                        List<WordTable> wordTableList = new ArrayList<>();
                        Cursor cursor = dataBaseUtils.database.rawQuery("select * from wordbean", null);
                        try {
                            // Rows are visited by index with moveToPosition, so the moveToFirst
                            // call above does not affect which rows are read.
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                int num = cursor.getCount();
                                for (int i = 0; i < num; i++) {
                                    cursor.moveToPosition(i);

                                    WordTable word = new WordTable();
                                    // Each column is looked up by name, and the source id is
                                    // copied onto the bean along with the other fields.
                                    word.setId(cursor.getInt(cursor.getColumnIndex("id")));
                                    word.setType(cursor.getString(cursor.getColumnIndex("type")));
                                    word.setType1(cursor.getString(cursor.getColumnIndex("type1")));
                                    word.setType2(cursor.getString(cursor.getColumnIndex("type2")));
                                    word.setType3(cursor.getString(cursor.getColumnIndex("type3")));
                                    word.setType4(cursor.getString(cursor.getColumnIndex("type4")));
                                    // The word is trimmed so exact-match queries, like the "slice"
                                    // lookup in fixWordDatabase, compare text without surrounding
                                    // spaces.
                                    word.setWord(
                                        cursor.getString(cursor.getColumnIndex("word")).trim());
                                    word.setRootVariant(
                                        cursor.getString(cursor.getColumnIndex("rootvariant")));
                                    word.setMeaning(
                                        cursor.getString(cursor.getColumnIndex("meaning")));
                                    word.setSoundMark(
                                        cursor.getString(cursor.getColumnIndex("soundmark")));
                                    word.setStructure(
                                        cursor.getString(cursor.getColumnIndex("structure")));
                                    word.setExplain(
                                        cursor.getString(cursor.getColumnIndex("explain")));
                                    word.setTranslation(
                                        cursor.getString(cursor.getColumnIndex("translation")));
                                    word.setExample(
                                        cursor.getString(cursor.getColumnIndex("example")));
                                    word.setExampleTranslation(cursor.getString(cursor.getColumnIndex("exampletranslation"))
                                    );
                                    word.setWordLevel(cursor.getString(cursor.getColumnIndex("wordlevel")));

                                    wordTableList.add(word);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        cursor.close();
                        // All rows go in one batch call, after the cursor is closed.
                        LitePal.saveAll(wordTableList);
                        runOnUiThread(loadingDialog::dismiss);
                    }
                    // Runs after the import, so its patches also apply to freshly copied rows. It
                    // runs even when the table was already filled.
                    fixWordDatabase();
                }).start();
            };
        } else {
            // Tutorial already seen: only the version-gated patches run, off the main thread.
            new Thread(this::fixWordDatabase).start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The key never reaches super.onKeyDown in the first two branches, so the default back
     * handling does not finish the activity there.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //让侧滑菜单优先于其它页面退出
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START, true);
            return false;
        }
        //按两次返回键退出
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, a press at 0 s followed by one at 1.5 s finishes the activity. A second
            // press at 2.5 s finds the flag already cleared and is treated as a new first press.
            if (backPressedOnce) {
                finish();
            } else {
                backPressedOnce = true;
                AppHelper.showToast("再按一次退出程序");
                exitHandler.sendEmptyMessageDelayed(0, 2000);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        String title;
        // Book ids 1 to 11 map to fixed labels. Any other value, including the missing-key default
        // -1, takes the default label.
        switch (getSharedPreferences("config", MODE_PRIVATE).getInt("bookId", -1)) {
            case 1:
                title = "高考";
                break;
            case 2:
                title = "四级";
                break;
            case 3:
                title = "六级";
                break;
            case 4:
                title = "考研";
                break;
            case 5:
                title = "专四";
                break;
            case 6:
                title = "专八";
                break;
            case 7:
                title = "SAT";
                break;
            case 8:
                title = "GRE";
                break;
            case 9:
                title = "雅思";
                break;
            case 10:
                title = "托福";
                break;
            case 11:
                title = "全部";
                break;
            default:
                title = "未设置";
                break;
        }
        setHomeTitle(title);

        //刷新用户信息
        UserBean.AppUserBean userInfo = AppHelper.getUser();
        if (userInfo != null) {
            userphone.getPaint().setFlags
                (Paint.SUBPIXEL_TEXT_FLAG);
            userphone.getPaint().setAntiAlias(true);
            String userId = userInfo.getId();
            UserInfoCallback userInfoCallback =
                new UserInfoCallback(MainActivity.this);
            Request.Builder httpRequest = new Request.Builder();
            httpRequest.url("http://server.example:80/app/user/selectAppUserById");
            httpRequest.post(new FormBody.Builder().add("userid", userId).build());
            new OkHttpClient().newCall(httpRequest.build()).enqueue(new JsonCallback(userInfoCallback));

            // The ad layout is decided from the cached user's isPay, before the request above
            // returns.
            if (userInfo.isPay()) {
                findViewById(R.id.layout_ad).setVisibility(View.GONE);
            } else {
                findViewById(R.id.layout_ad).setVisibility(View.VISIBLE);
            }
        } else {
            // Without a user, the phone line becomes an underlined prompt. Tapping it opens
            // WelcomeActivity, clears the logged-in flag and finishes this screen.
            String unRegisterText = "点击进行登录/注册";
            SpannableString content = new SpannableString(unRegisterText);
            content.setSpan(new UnderlineSpan(), 0, unRegisterText.length(), 0);
            userphone.setText(content);
            userphone.setOnClickListener(v -> {
                startActivity(new Intent(MainActivity.this, WelcomeActivity.class));
                AppHelper.setLoggedIn(false);
                finish();
            });
        }
        // Both counters are recomputed on the main thread on every resume: days are ProgressTable
        // rows with doneRate > 0, and learned words are WordTable rows with isstudy = 1.
        yijianchi_number.setText(String.format(Locale.getDefault(), "%d天",
            LitePal.where("doneRate > 0").count(ProgressTable.class)));
        learned.setText(String.format(Locale.getDefault(), "%d个",
            LitePal.where("isstudy = 1").count(WordTable.class)));
    }

    /**
     * One handler serves all the listed drawer and toolbar views and dispatches on the view id.
     */
    @OnClick({R.id.setting, R.id.search, R.id.icon, R.id.back, R.id.home_title, R.id.shuoming,
        R.id.paygo, R.id.about, R.id.share, R.id.header_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting:
                SettingActivity.start(this);
                break;
            case R.id.search:
                SearchActivity.start(this);
                break;
            case R.id.share:
                /*签到*/
                ShareActivity.start(this);
                break;
            case R.id.icon:
                if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.openDrawer(GravityCompat.START, true);
                }
                break;
            case R.id.home_title:
                PlanMakeDialog dialog = PlanMakeDialog.newInstance();
                dialog.show(getSupportFragmentManager(), "plan_make");
                // After a plan is picked, the title is updated and, if the home tab is attached,
                // today's queues are adjusted to the newly stored book's daily count.
                dialog.onPlanSelectedListener = title -> {
                    setHomeTitle(title);
                    if (homeFragment != null && homeFragment.isAdded()) {
                        BookInfo bookInfo =
                            LitePal.find(BookInfo.class, getSharedPreferences("config", MODE_PRIVATE).getInt("bookId", 0));
                        // date('now','localtime') is SQLite's current local date, so this counts
                        // words marked studied today.
                        int studiedToday =
                            LitePal.where("studydate == date('now','localtime') and isstudy = 1").count(WordTable.class);
                        SharedPreferences.Editor editor = getSharedPreferences("config", MODE_PRIVATE).edit();
                        editor.putBoolean("needMore", false);
                        editor.apply();
                        // If today's quota is already met under the new plan, every consolidation,
                        // summary and review queue table is emptied and a refresh is posted.
                        if (studiedToday >= bookInfo.getDailyCount()) {
                            LitePal.deleteAll(ConsolidateOneTable.class);
                            LitePal.deleteAll(ConsolidateTwoTable.class);
                            LitePal.deleteAll(StudyConsolidate1Table.class);
                            LitePal.deleteAll(StudyConsolidate2Table.class);
                            LitePal.deleteAll(SummaryTable.class);
                            LitePal.deleteAll(SummaryConsolidate1Table.class);
                            LitePal.deleteAll(SummaryConsolidate2Table.class);
                            LitePal.deleteAll(ReviewConsolidate1Table.class);
                            LitePal.deleteAll(ReviewConsolidate2Table.class);
                            WordStatusDb.postMessage("设置成功");
                            WordStatusDb.postRefresh();
                        } else {
                            int todayCount = LitePal.count(TodayTable.class);
                            int studyCount = LitePal.count(StudyTable.class);
                            // Worked example: daily count 20 with 5 studied today gives remaining
                            // 15. With 10 TodayTable rows and 8 StudyTable rows, total 18 > 15, so
                            // toDelete is 3. Since 10 >= 3, the last three TodayTable rows are
                            // dropped.
                            int totalStudied = todayCount + studyCount;                                         // 已经开始学的 单词数
                            int remaining = bookInfo.getDailyCount() - studiedToday;                                // 今日剩余可学
                            if (totalStudied > remaining) {
                                int toDelete = totalStudied - remaining;               // 需要删去的单词个数 从今日列表
                                // When more must go than TodayTable holds (for example 2 today
                                // rows and toDelete 3), no rows are dropped.
                                if (todayCount >= toDelete) {
                                    for (int i = toDelete; i > 0; i--) {
                                        // The last remaining row is queried again on each pass, so
                                        // rows are dropped from the end one at a time.
                                        TodayTable item = LitePal.findLast(TodayTable.class);
                                        WordStatusDb.dropToday(item);
                                    }
                                }
                            }
                            WordStatusDb.postMessage("设置成功");
                        }
                        // The home fragment reloads in both branches, after the tables have
                        // changed.
                        homeFragment.refreshData();
                    }
                    // The root-book tab refreshes independently of the home tab, whenever it is
                    // attached.
                    if (rootBookFragment != null && rootBookFragment.isAdded()) {
                        rootBookFragment.refreshWords();
                    }
                };
                break;
            case R.id.shuoming:
                WebViewActivity.start(MainActivity.this, "功能介绍", "file:///android_asset/function.jpg");
                break;
            case R.id.back:
                WebViewActivity.start(MainActivity.this, "开发者自述", "file:///android_asset/readme.html");
                break;
            case R.id.paygo: //广告
                // Opening the payment screen requires a cached user; otherwise only a toast is
                // shown.
                if (AppHelper.getUser() == null) {
                    AppHelper.showToast("需要登录才可去广告");
                } else {
                    PayActivity.start(MainActivity.this);
                }
                break;
            case R.id.about:
                AboutActivity.start(MainActivity.this);
                break;
            // The avatar only acts when no user is cached, using the same login redirect as the
            // prompt in onResume.
            case R.id.header_img:
                UserBean.AppUserBean userBean = AppHelper.getUser();
                if (userBean == null) {
                    startActivity(new Intent(MainActivity.this, WelcomeActivity.class));
                    AppHelper.setLoggedIn(false);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    public void setHomeTitle(String str) {
        // The label is passed as the format argument of the study_plan string resource.
        homeTitle.setText(getResources().getString(R.string.study_plan, str));
    }

    /**
     * Each item id picks a fixed index in fragments. Instances are reused from that list, so a
     * fragment's fields survive tab switches even though replace tears down its view. An unknown
     * id commits an empty transaction, and returning true lets the item show as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        switch (menuItem.getItemId()) {
            case R.id.first:
                currentFragment = fragments.get(0);
                fragmentTransaction.replace(R.id.frameContent, currentFragment);
                break;
            case R.id.second:
                currentFragment = fragments.get(1);
                fragmentTransaction.replace(R.id.frameContent, currentFragment);
                break;
            case R.id.third:
                currentFragment = fragments.get(2);
                fragmentTransaction.replace(R.id.frameContent, currentFragment);
                break;
            case R.id.fourth:
                currentFragment = fragments.get(3);
                fragmentTransaction.replace(R.id.frameContent, currentFragment);
                break;
            default:
                break;
        }
        fragmentTransaction.commit();
        return true;
    }
}
