/*
 * Shows one word of a serialized list in a WordInfoFragment, with previous and next buttons
 * stepping through the list. start() packs the list and the starting index into the intent that
 * onCreate unpacks.
 */
package com.raltevan.cocosandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltevan.cocosandroid.R;
import com.raltevan.cocosandroid.base.BaseActivity;
import com.raltevan.cocosandroid.common.widget.TopBar;
import com.raltevan.cocosandroid.plan.WordInfoFragment;
import com.raltevan.cocosandroid.sqlite_library.bean.WordTable;

import java.util.ArrayList;

/**
 * 单词详情：列表中的一个单词，可前后翻看
 */
public class WordDetailsActivity extends BaseActivity {

    public ArrayList<WordTable> words;
    public int position;
    public TopBar topBar;
    public WordInfoFragment wordInfoFragment;
    public View previousButton;
    public View nextButton;

    public static void start(Context context, ArrayList<WordTable> words, int position) {
        Intent intent = new Intent(context, WordDetailsActivity.class);
        // The ArrayList goes in as a Serializable extra, and onCreate reads it back under the same
        // key.
        intent.putExtra("words", words);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_details);
        words = (ArrayList<WordTable>) getIntent().getSerializableExtra("words");
        // A missing position falls back to 0, the first word.
        position = getIntent().getIntExtra("position", 0);
        topBar = findViewById(R.id.topbar);
        wordInfoFragment = (WordInfoFragment) getSupportFragmentManager().findFragmentByTag("wordInfo");
        previousButton = findViewById(R.id.previous);
        nextButton = findViewById(R.id.next);
        previousButton.setOnClickListener(v -> showWord(position - 1));
        nextButton.setOnClickListener(v -> showWord(position + 1));
        // Called last because showWord uses the top bar, the fragment and both buttons found
        // above.
        showWord(position);
    }

    public void showWord(int index) {
        position = index;
        WordTable word = words.get(position);
        topBar.setTitle(word.getWord());
        wordInfoFragment.bindWord(word);
        // Disabling the buttons at the ends keeps position - 1 and position + 1 inside the list:
        // with 3 words at index 2, previous is enabled and next is not.
        previousButton.setEnabled(position > 0);
        nextButton.setEnabled(position < words.size() - 1);
    }
}
