/*
 * Advances a ChineseSelectionActivity's quiz by reading and changing its words, progress and
 * currentIndex fields.
 */
package com.raltevan.cocosandroid.support;

import com.raltevan.cocosandroid.activity.ChineseSelectionActivity;

/**
 * Moves the quiz past a word the user marked simple, as the continue button does: the next word
 * of the batch, or the next batch after the last word.
 */
public class AddSimpleWordHandler implements Runnable {
    public final ChineseSelectionActivity activity;

    public AddSimpleWordHandler(ChineseSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Batch of 5 at progress 4: the next batch loads. Otherwise it advances only if
        // currentIndex equals progress, so viewing an earlier word moves nothing.
        if (activity.words.size() - 1 == activity.progress) {
            activity.loadWords();
        } else if (activity.currentIndex == activity.progress) {
            activity.progress++;
            activity.showWord(activity.progress);
        }
    }
}
