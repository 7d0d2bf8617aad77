package com.raltevan.cocosandroid.activity;

import android.view.View;

import com.raltevan.cocosandroid.net.AddSimpleWordCallback;
import com.raltevan.cocosandroid.storage.db.WordStatusDb;
import com.raltevan.cocosandroid.support.AddSimpleWordHandler;
import com.raltevan.cocosandroid.widget.dialog.currency.BaseViewConvertListener;
import com.raltevan.cocosandroid.widget.dialog.currency.DialogController;
import com.raltevan.cocosandroid.widget.dialog.currency.DialogViewHolder;

import d.d.a.a.a_2;
import d.w.a.a.d.c_2;

/**
 * Sets up the include-simple-words dialog. It attaches listeners to two of its buttons.
 */
public class ChineseSelectionActivity$3
        extends BaseViewConvertListener {
    public final ChineseSelectionActivity activity;

    public ChineseSelectionActivity$3(ChineseSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void convertView(DialogViewHolder holder, final DialogController controller) {
        holder.setOnClickListener(2131297032, new View.OnClickListener() {
            public void onClick(View v) {
                // Reads the word at tap time, so the word showing when the button is pressed is
                // the one sent.
                int id = activity.words.get(activity.currentIndex).getId();
                String userId = (String)WordStatusDb.get(activity.mContext, "user_id", "");
                String wordId = String.valueOf(id);
                AddSimpleWordHandler handler = new AddSimpleWordHandler(activity);
                c_2 builder = new c_2();
                builder.a = "http://backend.example:80/app/words/addSimpleWordByTwoId";
                // Sends the user id and word id to the add-simple-word endpoint. The dialog then
                // closes whatever the outcome.
                a_2.a(builder, "userid", userId, "wordid", wordId).a(new AddSimpleWordCallback(handler));
                controller.a(false, false);
            }
        });
        // The second button only closes the dialog.
        holder.setOnClickListener(2131297031, new View.OnClickListener() {
            public void onClick(View v) {
                controller.a(false, false);
            }
        });
    }
}
