/*
 * Lets the user pick a word book and a daily word count as the study plan. BookHelper.loadBooks
 * fills a three-column grid, and tapping a book refills the count field with that book's stored
 * count. Confirm saves the count into the book row and records the book id in the "config"
 * preferences, where WordListFragment reads it. It then reports the book name to the listener and
 * closes.
 */
package app.main.core.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevan.cocosandroid.R;
import com.raltevan.cocosandroid.sqlite_library.bean.BookInfo;

import java.util.List;

import app.plan.adapter.BookAdapter;
import lib.vocab.core.data.BookHelper;

public class PlanMakeDialog extends DialogFragment {

    /**
     * Must be set before confirm is tapped; it receives the chosen book's name.
     */
    public OnPlanSelectedListener onPlanSelectedListener;

    public static PlanMakeDialog newInstance() {
        return new PlanMakeDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_plan_make, container, false);
        List<BookInfo> books = BookHelper.loadBooks();
        BookAdapter adapter = new BookAdapter(books);
        EditText dailyCount = view.findViewById(R.id.daily_count);
        // The field starts with the first book's count, so loadBooks must return at least one
        // book.
        dailyCount.setText(String.valueOf(books.get(0).getDailyCount()));
        // Tapping a book overwrites any number already typed with that book's stored count.
        adapter.listener = (v, position) -> dailyCount.setText(String.valueOf(books.get(position).getDailyCount()));
        RecyclerView bookList = view.findViewById(R.id.book_list);
        bookList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        bookList.setAdapter(adapter);
        view.findViewById(R.id.plan_confirm).setOnClickListener(v -> {
            // The book used is the adapter's current selection at tap time, not the one that last
            // filled the field.
            BookInfo book = books.get(adapter.selectedPosition);
            String count = dailyCount.getText().toString().trim();
            // The text is trimmed first, so " 20 " stores 20; an empty field keeps the count
            // already stored in the book.
            if (!count.isEmpty()) {
                book.setDailyCount(Integer.parseInt(count));
            }
            // Writes the row back by its id, so the new count is there the next time the dialog
            // lists the books.
            book.update(book.getId());
            // This is the key and file that WordListFragment reads to pick the book whose words it
            // lists.
            getActivity().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putInt("bookId", book.getId()).apply();
            onPlanSelectedListener.onPlanSelected(book.getName());
            dismiss();
        });
        return view;
    }

    public interface OnPlanSelectedListener {
        void onPlanSelected(String title);
    }
}
