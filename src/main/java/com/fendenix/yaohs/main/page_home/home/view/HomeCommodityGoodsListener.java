/*
 * Opens the goods detail screen for a tapped product in a HomeCommodityView, using the Goods at
 * the tapped position in the owner's items list.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;

public final class HomeCommodityGoodsListener implements BaseQuickAdapter.OnItemClickListener {

    public final HomeCommodityView homeCommodityView;

    public HomeCommodityGoodsListener(HomeCommodityView homeCommodityView) {
        this.homeCommodityView = homeCommodityView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // HomeCommodityTabListener swaps items on every tab change, so the position indexes the
        // list that is currently on screen.
        GoodsDetailActivity.start(homeCommodityView.getContext(), ((Goods) homeCommodityView.items.get(i)).getId());
    }
}
