/*
 * Forwards every child click in the theme zone's goods list to the shared GoodsItemActions
 * handler, using the fragment's context and goods adapter.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.tools.item_goods.GoodsItemActions;

/**
 * 目的描述：个性主题 商品 列表监听
 * 类名称：ZoneGoodsChildClickListener
 * 包名  ：com.fendenix.yaohs.main.page_home.zone_all
 */
public final class ZoneGoodsChildClickListener implements
        //adapter 点击
        BaseQuickAdapter.OnItemChildClickListener {

    public final ZoneMzGoodsFragment fragment;

    public ZoneGoodsChildClickListener(ZoneMzGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter argument is ignored in favor of the fragment's goodsListView adapter, and
        // null is passed as the last argument.
        GoodsItemActions.onItemChildClick(fragment.getContext(),
                fragment.goodsListView.getAdapter(), view, position, null);
    }
}
