/*
 * A WordListFragment fixed to DEFAULT mode, so it lists the planned book's words instead of a flag
 * query; the caller chooses only the title.
 */
package app.main.core.ui;

import app.main.core.module.study.WordListFragment;
import app.word.list.action.WordListAdapter;

public class RootBookFragment extends WordListFragment {

    public static RootBookFragment newInstance(String title) {
        RootBookFragment fragment = new RootBookFragment();
        fragment.setArguments(arguments(title, WordListAdapter.WordListMode.DEFAULT));
        return fragment;
    }
}
