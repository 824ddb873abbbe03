package com.fendenix.yaohs.tools;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of fragments with a title each, for a tab bar over a ViewPager. The list may change;
 * notifyDataSetChanged shows the change.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments;
    public String[] titles;

    public TabPagerAdapter(FragmentManager fm, List fragments, String[] titles) {
        // Only the page shown is resumed; the other fragments stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be fewer than the pages; a page without a title gets "".
        return titles != null && position < titles.length ? titles[position] : "";
    }
}
