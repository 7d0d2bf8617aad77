/*
 * Pages through a fixed list of fragments, one per tab, keeping only the visible fragment in the
 * resumed state. Each tab title is read from that fragment's arguments.
 */
package app.word.list.action;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TitlePagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();

    public TitlePagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A fragment with no arguments gets "-" as its title, while one with arguments but no
        // "title" key yields null.
        if (fragments.get(position).getArguments() == null) {
            return "-";
        }
        return fragments.get(position).getArguments().getString("title");
    }
}
