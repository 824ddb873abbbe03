/*
 * Handles a tap on a promotion title: it checks that title, moves the pager to the matching page
 * and scrolls the title row so the tapped item is centred.
 */
package com.fendenix.yaohs.main.page_home.prom;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.views.CenterLayoutManager;

// 条目监听
public final class PromItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public NewPromActivity activity;

    public PromItemClickListener(NewPromActivity activity) {
        this.activity= activity;
    }

    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        NewPromActivity activity = this.activity;
        NewPromActivity.selectTitle(activity, pos);
        // When pos differs from the current page, ViewPager2 also fires PromPageChangeCallback,
        // which repeats the same selection and scroll.
        activity.pager.setCurrentItem(pos);
        // scroll the title list to the selected item
        CenterLayoutManager.CenterSmoothScroller scroller = new CenterLayoutManager.CenterSmoothScroller(activity.titleRecycler.getContext());
        scroller.setTargetPosition(pos);
        activity.titleLayoutManager.startSmoothScroll(scroller);
    }
}
