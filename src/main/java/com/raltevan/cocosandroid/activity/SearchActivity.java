/*
 * Search screen. Every edit of the text field reruns a prefix query on WordTable and replaces the
 * list's adapter with the results, shown in SEARCH mode.
 */
package com.raltevan.cocosandroid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevan.cocosandroid.R;
import com.raltevan.cocosandroid.base.BaseActivity;
import com.raltevan.cocosandroid.common.widget.TopBar;
import com.raltevan.cocosandroid.sqlite_library.bean.WordTable;

import app.word.list.action.WordListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 查单词：列出以输入内容开头的单词
 */
public class SearchActivity extends BaseActivity {

    /**
     * The results list; each search sets a new adapter on it instead of updating the old one.
     */
    public RecyclerView wordList;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        TopBar topBar = findViewById(R.id.topbar);
        topBar.setTitle("查单词");
        wordList = findViewById(R.id.search_list);
        EditText searchEdit = findViewById(R.id.search_edit);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, deletions included, so clearing the field also clears
                // the list.
                search(s.toString());
            }
        });
    }

    public void search(String text) {
        List<WordTable> words = new ArrayList<>();
        // An empty field gives an empty list instead of a pattern of "%" that would match every
        // word.
        if (text.length() > 0) {
            // The text is bound as an argument with % appended, so typing "ab" finds words that
            // start with "ab"; SQLite's LIKE ignores ASCII case, so "Ab" finds the same words.
            words = LitePal.where("word like ?", text + "%").find(WordTable.class);
        }
        wordList.setAdapter(new WordListAdapter(words, WordListAdapter.WordListMode.SEARCH));
    }
}
