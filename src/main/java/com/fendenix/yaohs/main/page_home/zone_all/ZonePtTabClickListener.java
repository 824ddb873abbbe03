/*
 * Handles a tap on a group-buy tab. It marks that tab selected, shows the matching pager page, and
 * smoothly scrolls the strip to the tab through the fragment's CenterLayoutManager.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 目的描述：个性主题 拼团标签 点击事件
 * 类名称：ZonePtTabClickListener
 * 包名  ：com.fendenix.yaohs.main.page_home.zone_all
 */
public final class ZonePtTabClickListener implements

        //adapter 点击
        BaseQuickAdapter.OnItemClickListener {

    public final ZonePtFragment fragment;

    public ZonePtTabClickListener(ZonePtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

        ZonePtFragment.selectTab(fragment, i);
        // The tab index is used as the page index, so tabs and pages must be kept in the same
        // order.
        fragment.pager.setCurrentItem(i);

        //平滑滚动
        fragment.layoutManager.smoothScrollToPosition(
                fragment.titleRecyclerView, null, i);
    }
}
