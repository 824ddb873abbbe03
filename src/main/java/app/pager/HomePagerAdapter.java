package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a list of page fragments and their tab titles (index-aligned). Screens that
 * reload build a new list of fragments; ids come from each fragment's hash, so a new fragment in
 * a slot is added instead of the old one being brought back, and notifyDataSetChanged rebuilds
 * every page.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;
    private final List<String> titles;

    public HomePagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        // With this behavior every page stays resumed and is told of visibility through
        // setUserVisibleHint.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives no pages instead of throwing.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as removed, so notifyDataSetChanged asks getItem again for all of
        // them.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be null or shorter than the fragments; pages without one get a null title.
        return titles == null || position >= titles.size() ? null : titles.get(position);
    }
}
