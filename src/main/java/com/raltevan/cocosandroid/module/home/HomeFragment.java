/*
 * Home tab that shows the current study plan and today's studied count. Its start button opens
 * MemorizeWordActivity with 0 and its more button with 1. refreshData runs on every onStart. It
 * looks up the chosen book by the bookId in the config preferences and fills the texts. It shows
 * the more button only once the daily goal is met, then saves today's progress through
 * WordStatusDb. The static shown field points to this fragment only while it is resumed, so other
 * code can reach the visible instance.
 */
package com.raltevan.cocosandroid.module.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raltevan.cocosandroid.R;
import com.raltevan.cocosandroid.plan.ui.MemorizeWordActivity;
import com.raltevan.cocosandroid.sqlite_library.bean.BookInfo;

import java.util.Locale;

import lib.vocab.core.data.db.WordStatusDb;

import org.litepal.LitePal;

public class HomeFragment extends Fragment {

    /**
     * Set in onResume and cleared in onPause, so it is null whenever the home tab is not in front.
     */
    public static HomeFragment shown;

    public TextView planText;
    public TextView studiedText;
    public Button startButton;
    public Button moreButton;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        planText = view.findViewById(R.id.plan_text);
        studiedText = view.findViewById(R.id.studied_text);
        startButton = view.findViewById(R.id.start_study);
        moreButton = view.findViewById(R.id.add_more);
        startButton.setOnClickListener(v -> MemorizeWordActivity.start(getActivity(), 0));
        moreButton.setOnClickListener(v -> MemorizeWordActivity.start(getActivity(), 1));
        return view;
    }

    // before the activity's onResume, which counts the days with progress
    @Override
    public void onStart() {
        super.onStart();
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        shown = this;
    }

    @Override
    public void onPause() {
        super.onPause();
        shown = null;
    }

    public void refreshData() {
        // bookId falls back to 0 when no plan was chosen. LitePal.find returns null when no row
        // has that id, which leads to the no-plan branch.
        BookInfo book = LitePal.find(BookInfo.class, getActivity().getSharedPreferences("config", Context.MODE_PRIVATE).getInt("bookId", 0));
        int studied = WordStatusDb.getTodayStudiedCount();
        studiedText.setText(String.format(Locale.getDefault(), "今日已学 %d 个", studied));
        // With no plan, both buttons are hidden and the method returns before any progress is
        // saved.
        if (book == null) {
            planText.setText("还没有学习计划，点击顶部标题制定");
            startButton.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);
            return;
        }
        planText.setText(String.format(Locale.getDefault(), "%s  每日 %d 个", book.getName(), book.getDailyCount()));
        startButton.setVisibility(View.VISIBLE);
        // Example: with dailyCount 20, a studied count of 20 or more shows the more button, while
        // 19 hides it.
        moreButton.setVisibility(studied >= book.getDailyCount() ? View.VISIBLE : View.GONE);

        WordStatusDb.saveTodayProgress(book, studied);
    }
}
