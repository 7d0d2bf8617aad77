/*
 * Shows one list of WordTable rows, chosen by the mode kept in the fragment's arguments.
 * newInstance packs the title and the mode into a Bundle, onCreateView only prepares an empty
 * RecyclerView, and every onResume builds a new adapter from a fresh load. Because of this,
 * changes made on other screens show when the user comes back. Three modes query the database by
 * flags, while the default mode lists the words of the book chosen as the plan.
 */
package app.main.core.module.study;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevan.cocosandroid.R;
import com.raltevan.cocosandroid.sqlite_library.bean.WordTable;

import java.util.ArrayList;
import java.util.List;

import app.word.list.action.WordListAdapter;
import lib.vocab.core.data.BookHelper;

import org.litepal.LitePal;

public class WordListFragment extends Fragment {

    public RecyclerView recyclerView;

    public static WordListFragment newInstance(String title, WordListAdapter.WordListMode mode) {
        WordListFragment fragment = new WordListFragment();
        fragment.setArguments(arguments(title, mode));
        return fragment;
    }

    /**
     * Public and static so subclasses such as RootBookFragment store the same keys; the mode is
     * kept as a Serializable and read back in refreshWords.
     */
    public static Bundle arguments(String title, WordListAdapter.WordListMode mode) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putSerializable("mode", mode);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_list, container, false);
        recyclerView = view.findViewById(R.id.word_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is loaded here rather than in onCreateView, so a word marked easy or collected
        // elsewhere has moved to its new list when this page is shown again.
        refreshWords();
    }

    public void refreshWords() {
        // The arguments must have been set through newInstance or arguments; the mode read here
        // decides both the query and how the adapter shows the rows.
        WordListAdapter.WordListMode mode = (WordListAdapter.WordListMode) getArguments().getSerializable("mode");
        recyclerView.setAdapter(new WordListAdapter(loadWords(mode), mode));
    }

    public List<WordTable> loadWords(WordListAdapter.WordListMode mode) {
        switch (mode) {
            case NOT_LEARN:
                // Not learned means neither studied nor marked easy, so an easy word never shows
                // here even if it was never studied.
                return LitePal.where("isstudy = 0 and iseasy = 0").find(WordTable.class);
            case EASY_WORD:
                return LitePal.where("iseasy = 1").find(WordTable.class);
            case COLLECT:
                return LitePal.where("iscollect = 1").find(WordTable.class);
            default:
                // 列入简单词的单词不再出现在书中；未设置计划时显示全部单词
                List<WordTable> words = new ArrayList<>();
                // The book id that PlanMakeDialog saves in the "config" preferences;
                // BookHelper.BOOKS.length is used when none has been saved yet.
                int bookId = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE).getInt("bookId", BookHelper.BOOKS.length);
                for (WordTable word : BookHelper.loadWords(bookId)) {
                    if (!word.isEasy()) {
                        words.add(word);
                    }
                }
                return words;
        }
    }
}
