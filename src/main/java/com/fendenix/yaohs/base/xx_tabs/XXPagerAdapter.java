/*
 * Serves a fixed list of fragments and titles to a ViewPager and lets a data refresh replace
 * pages. Item ids come from each fragment's hashCode, getItemPosition forces every page to be
 * re-instantiated, and instantiateItem discards any fragment from the FragmentManager that is not
 * the one now in the list.
 */
package com.fendenix.yaohs.base.xx_tabs;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class XXPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> titles;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction = null;

    public XXPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, List<String> titles) {
        super(fm, 0);
        this.mFragments = fragments;
        this.titles = titles;
        this.mFragmentManager = fm;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return mFragments.get(i);
    }

    @Override
    public long getItemId(int position) {
        super.getItemId(position);
        if (mFragments != null && position < mFragments.size()) {
            Fragment fragment = mFragments.get(position);
            // FragmentPagerAdapter tags fragments by item id, so a new fragment instance at the
            // same position gets a new tag instead of reusing the old fragment.
            return fragment.hashCode();
        }
        return super.getItemId(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must hold an entry for every fragment position, or this throws.
        return titles.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // The FragmentManager can return a fragment that was restored or cached under this tag but
        // differs from the list entry.
        if (fragment != mFragments.get(position)) {
            destroyItem(container, position, fragment);
        } else {
            return fragment;
        }
        return super.instantiateItem(container, position);
    }

    /**
     * 始终返回POSITION_NONE,数据刷新时重建页面
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
