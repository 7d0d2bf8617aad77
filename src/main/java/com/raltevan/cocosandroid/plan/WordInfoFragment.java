/*
 * Word detail pane. onCreateView looks up eight text views in the plan layout, and bindWord copies
 * one WordTable into them: word, phonetic mark, meaning, structure, explanation, translation,
 * example and example translation. bindWord must be called only after onCreateView, because the
 * views are null until then.
 */
package com.raltevan.cocosandroid.plan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raltevan.cocosandroid.sqlite_library.bean.WordTable;

/**
 * 单词详情
 */
public class WordInfoFragment extends Fragment {

    /**
     * Kept as fields so bindWord can refill the same views for each new word without looking them
     * up again.
     */
    public TextView wordText, soundMarkText, meaningText, structureText, explainText;
    public TextView translationText, exampleText, exampleTranslationText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.plan_fragment_word_info, container, false);
        wordText = view.findViewById(R.id.info_word);
        soundMarkText = view.findViewById(R.id.info_sound_mark);
        meaningText = view.findViewById(R.id.info_meaning);
        structureText = view.findViewById(R.id.info_structure);
        explainText = view.findViewById(R.id.info_explain);
        translationText = view.findViewById(R.id.info_translation);
        exampleText = view.findViewById(R.id.info_example);
        exampleTranslationText = view.findViewById(R.id.info_example_translation);
        return view;
    }

    /**
     * A field the word lacks shows as empty text, because setText(null) displays nothing, so a
     * partly filled word clears the old values too.
     */
    public void bindWord(WordTable word) {
        wordText.setText(word.getWord());
        soundMarkText.setText(word.getSoundMark());
        meaningText.setText(word.getMeaning());
        structureText.setText(word.getStructure());
        explainText.setText(word.getExplain());
        translationText.setText(word.getTranslation());
        exampleText.setText(word.getExample());
        exampleTranslationText.setText(word.getExampleTranslation());
    }
}
