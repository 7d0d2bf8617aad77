/*
 * Confirm handler for the easy-words list: it resets the stored flags of the word at its captured
 * position, then removes that word from the adapter's list and refreshes the rows.
 */
package app.word.list.action;

import com.raltevan.cocosandroid.common.widget.DialogUtil;
import com.raltevan.cocosandroid.sqlite_library.bean.WordTable;

import org.litepal.LitePal;

public class RestoreWordListener implements DialogUtil.OnConfirmListener {
    public final WordListAdapter adapter;
    public final int position;

    public RestoreWordListener(WordListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onConfirm(int which) {
        WordTable wordTable = this.adapter.words.get(this.position);

        // Reset the easy and studied flags so the word counts as not learned again
        WordTable unique = LitePal.find(WordTable.class, wordTable.getId());
        unique.setToDefault("isEasy");
        unique.setToDefault("isStudy");
        // With LitePal, update skips fields that hold default values, so setToDefault is what
        // makes these two columns get written back; the row to update is chosen by the same id.
        unique.update(wordTable.getId());

        this.adapter.words.remove(this.position);
        this.adapter.notifyDataSetChanged();
    }
}
