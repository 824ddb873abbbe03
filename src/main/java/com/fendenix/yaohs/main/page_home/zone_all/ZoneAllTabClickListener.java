/*
 * Handles a tap in ZoneAllActivity's tab strip: it marks the tab through selectTab, moves the
 * pager to the same index and scrolls the strip to it. Tab index and page index must match one to
 * one.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.views.CenterLayoutManager;

public final class ZoneAllTabClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ZoneAllActivity activity;

    public ZoneAllTabClickListener(ZoneAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final ZoneAllActivity activity = this.activity;
        ZoneAllActivity.selectTab(activity, position);
        // The one-argument setCurrentItem animates the page change, unlike the jump in
        // ZoneScrollRunnable.
        activity.viewPager.setCurrentItem(position);

        CenterLayoutManager manager = activity.layoutManager;
        manager.smoothScrollToPosition(activity.zoneRecycler, null, position);
    }
}
