/*
 * Handles clicks on child views inside rows of HomeButFragment's goods grid. The clicked row is
 * read from the fragment's adapter data by position, not from the adapter argument. Only rows of
 * item type 2, which the fragment builds for goods, go to GoodsItemActions.handleChildClick; other
 * rows, such as the type-1 picture header, are ignored.
 */
package com.fendenix.yaohs.main.page_home.home.view.but;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.home_bean.HomeButListBase;
import com.fendenix.yaohs.tools.item_goods.GoodsItemActions;

public final class HomeButChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final HomeButFragment fragment;

    public HomeButChildClickListener(HomeButFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adp, View v, int position) {
        HomeButFragment fragment = this.fragment;
        HomeButListBase display = (HomeButListBase) fragment.adapter.getData().get(position);
        if (display.itemType == 2) {
            Goods data = display.goodsList;
            GoodsItemActions.handleChildClick(fragment.getContext(), fragment.adapter, v, data, position, null);
        }
    }

}
