/*
 * Opens the goods detail screen for a tapped product in a HomeWeekView, using the id of the
 * HomeItem at the tapped position.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;

public final class HomeWeekGoodsClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HomeWeekView homeWeekView;

    public HomeWeekGoodsClickListener(HomeWeekView homeWeekView) {
        this.homeWeekView = homeWeekView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // setData and HomeWeekTabClickListener both replace goodsList, so the position refers to
        // the goods of the tab that is currently shown.
        GoodsDetailActivity.start(homeWeekView.getContext(), ((HomeItem) homeWeekView.goodsList.get(i)).id);
    }
}
