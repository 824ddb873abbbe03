/*
 * Feeds ViewPager2 from a fixed list of ready-made Fragment instances. The page count is the list
 * size, and each position returns the stored instance, cast from the raw ArrayList when its page
 * is created.
 */
package com.fendenix.yaohs.tools;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * ViewPager2 的片段列表适配器：
 * 把一个预先准备好的 Fragment 列表直接渲染为 ViewPager2 页面。
 */
public final class FragmentListAdapter extends FragmentStateAdapter {
    /** 各页对应的 Fragment 列表 */
    public final ArrayList fragments;

    public FragmentListAdapter(FragmentActivity activity, ArrayList fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int pos) {
        return (Fragment) fragments.get(pos);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
