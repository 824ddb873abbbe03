/*
 * Switches the active tab of a HomeWeekView: every SelectionItem in titleList is cleared, the
 * tapped one is flagged isClick, and its goods list becomes what the goods adapter shows.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.home_bean.SelectionItem;

public final class HomeWeekTabClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HomeWeekView homeWeekView;

    public HomeWeekTabClickListener(HomeWeekView homeWeekView) {
        this.homeWeekView = homeWeekView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Unlike HomeCommodityTabListener there is no early return, so tapping the current tab
        // again reloads the same goods list.
        for (int j = 0; j < homeWeekView.titleList.size(); j++) {
            ((SelectionItem) homeWeekView.titleList.get(j)).isClick = false;
        }
        ((SelectionItem) homeWeekView.titleList.get(i)).isClick = true;
        homeWeekView.titleAdapter.notifyDataSetChanged();
        homeWeekView.goodsList = ((SelectionItem) homeWeekView.titleList.get(i)).list;
        homeWeekView.goodsAdapter.setNewData(homeWeekView.goodsList);
    }
}
