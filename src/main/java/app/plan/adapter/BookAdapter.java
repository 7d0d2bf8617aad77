/*
 * Shows books in a RecyclerView, one row per book with its name and formatted word count, and
 * highlights one selected row. Tapping a row records its position as selected, tells the optional
 * listener, then rebinds every row so the old highlight clears and the new one appears. The
 * constructor stores the caller's list reference itself, so the caller must notify the adapter
 * after changing that list.
 */
package app.plan.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevan.cocosandroid.plan.R;
import com.raltevan.cocosandroid.sqlite_library.bean.BookInfo;

import java.util.ArrayList;
import java.util.List;

public class BookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OnBookClickListener listener;
    public List<BookInfo> books = new ArrayList<>();
    /**
     * Index of the highlighted row; it starts at 0, so the first book shows as selected before any
     * tap.
     */
    public int selectedPosition = 0;

    public BookAdapter(List<BookInfo> books) {
        this.books = books;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.book_re_item, parent, false);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BookViewHolder viewHolder = (BookViewHolder) holder;
        Drawable selectedDrawable = viewHolder.title.getContext().getResources().getDrawable(R.drawable.book_bg_select);
        Drawable normalDrawable = viewHolder.title.getContext().getResources().getDrawable(R.drawable.book_bg);

        // Only the row whose position equals selectedPosition gets the selected background, and
        // every other bound row is reset to the normal one; this reset matters because holders are
        // recycled between positions.
        Drawable finalDrawable = selectedPosition != position ? normalDrawable : selectedDrawable;
        viewHolder.itemView.setBackground(finalDrawable);

        viewHolder.title.setText(books.get(position).getName());

        String wordCount = viewHolder.wordCount
                .getContext()
                .getResources()
                .getString(
                        R.string.word_count,
                        books.get(position).getWordCount()
                );
        viewHolder.wordCount.setText(wordCount);

        viewHolder.itemView.setOnClickListener(v -> {
            selectedPosition = position;
            if (listener != null) {
                listener.onItemClick(v, position);
            }
            // A full refresh rather than a per-item update, so both the previously selected row
            // and the newly selected one are rebound.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    public static class BookViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView wordCount;

        public BookViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.title);
            this.wordCount = itemView.findViewById(R.id.wordCount);
        }
    }

    public interface OnBookClickListener {
        void onItemClick(View v, int position);
    }
}
