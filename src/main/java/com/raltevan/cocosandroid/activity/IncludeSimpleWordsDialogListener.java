/*
 * Wires the include-simple-words dialog to the ChineseSelectionActivity that owns it. Confirm
 * posts the current word id and the stored user id as a form with OkHttp and closes the dialog at
 * once. The answer is handled later by AddSimpleWordCallback through an AddSimpleWordHandler bound
 * to the activity.
 */
package com.raltevan.cocosandroid.activity;

import android.view.View;

import com.raltevan.cocosandroid.R;
import com.raltevan.cocosandroid.net.AddSimpleWordCallback;
import lib.vocab.core.data.db.WordStatusDb;
import com.raltevan.cocosandroid.support.AddSimpleWordHandler;
import com.raltevan.cocosandroid.widget.dialog.currency.BaseViewConvertListener;
import com.raltevan.cocosandroid.widget.dialog.currency.DialogController;
import com.raltevan.cocosandroid.widget.dialog.currency.DialogViewHolder;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sets up the include-simple-words dialog. It attaches listeners to two of its buttons.
 */
public class IncludeSimpleWordsDialogListener
        extends BaseViewConvertListener {
    /**
     * Supplies the word list, the current index and the context, all read only when confirm is
     * tapped.
     */
    public final ChineseSelectionActivity activity;

    public IncludeSimpleWordsDialogListener(ChineseSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void convertView(DialogViewHolder holder, final DialogController controller) {
        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
            public void onClick(View v) {
                // Reads the word at tap time, so the word showing when the button is pressed is
                // the one sent.
                int id = activity.words.get(activity.currentIndex).getId();
                // The user id kept by WordStatusDb, or "" when none is stored; the request is sent
                // either way.
                String userId = (String)WordStatusDb.get(activity.mContext, "user_id", "");
                String wordId = String.valueOf(id);
                // Made fresh for each tap and given to the callback, so the answer reaches the
                // activity after the dialog has gone.
                AddSimpleWordHandler handler = new AddSimpleWordHandler(activity);
                Request.Builder builder = new Request.Builder();
                builder.url("http://backend.example:80/app/words/addSimpleWordByTwoId");
                // Sends the user id and word id to the add-simple-word endpoint. The dialog then
                // closes whatever the outcome.
                new OkHttpClient().newCall(builder.post(new FormBody.Builder().add("userid", userId).add("wordid", wordId).build()).build()).enqueue(new AddSimpleWordCallback(handler));
                controller.dismiss();
            }
        });
        // The second button only closes the dialog.
        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            public void onClick(View v) {
                // Nothing is sent and nothing is stored.
                controller.dismiss();
            }
        });
    }
}
