/*
 * Builds the study screen from three word-list pages, one per list mode, in a ViewPager with a
 * TabLayout above it. Each page is a WordListFragment that runs its own query from the mode in its
 * arguments, so this fragment holds no word data itself and only wires the pages to the tabs.
 */
package app.main.core.module.study;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raltevan.cocosandroid.R;

import java.util.ArrayList;
import java.util.List;

import app.word.list.action.TitlePagerAdapter;
import app.word.list.action.WordListAdapter;

public class StudyFragment extends Fragment {

    public static StudyFragment newInstance() {
        return new StudyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study, container, false);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(WordListFragment.newInstance("未学", WordListAdapter.WordListMode.NOT_LEARN));
        fragments.add(WordListFragment.newInstance("简单词", WordListAdapter.WordListMode.EASY_WORD));
        fragments.add(WordListFragment.newInstance("收藏", WordListAdapter.WordListMode.COLLECT));
        ViewPager pager = view.findViewById(R.id.word_pager);
        // The child fragment manager is used because the pages live inside this fragment and must
        // follow its lifecycle rather than the activity's.
        pager.setAdapter(new TitlePagerAdapter(getChildFragmentManager(), fragments));
        TabLayout tabs = view.findViewById(R.id.word_tabs);
        // One tab per page of the pager, in the order the pages were added above.
        tabs.setupWithViewPager(pager);
        return view;
    }
}
