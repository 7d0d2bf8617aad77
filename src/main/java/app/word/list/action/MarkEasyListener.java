/*
 * Confirm handler that marks the word at its captured position as easy in the database by id. It
 * then removes the word from the adapter's list and refreshes all rows so the word no longer
 * shows.
 */
package app.word.list.action;

import com.raltevan.cocosandroid.common.widget.DialogUtil;
import com.raltevan.cocosandroid.sqlite_library.bean.WordTable;

import lib.vocab.core.data.db.WordStatusDb;

public class MarkEasyListener implements DialogUtil.OnConfirmListener {
    public final WordListAdapter adapter;
    public final int position;

    public MarkEasyListener(WordListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onConfirm(int which) {
        WordTable wordTable = this.adapter.words.get(this.position);

        WordStatusDb.markEasy(wordTable.getId());
        this.adapter.words.remove(this.position);
        this.adapter.notifyDataSetChanged();
    }
}
