/*
 * Handles a tap in ZoneAllFragment's title strip: selectTitle marks the title and updates the
 * banner, the pager moves to the page with the same index and the strip scrolls to the tapped
 * item.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.views.CenterLayoutManager;

public final class ZoneTjItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ZoneAllFragment fragment;

    public ZoneTjItemClickListener(ZoneAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final ZoneAllFragment fragment = this.fragment;
        ZoneAllFragment.selectTitle(fragment, position);
        // An animated move; when the page really changes, the fragment's ZoneViewPagerListener in
        // mode 1 runs selectTitle and the scroll again for that index.
        fragment.viewPager.setCurrentItem(position);

        CenterLayoutManager manager = fragment.layoutManager;
        manager.smoothScrollToPosition(fragment.recyclerView, null, position);
    }
}
