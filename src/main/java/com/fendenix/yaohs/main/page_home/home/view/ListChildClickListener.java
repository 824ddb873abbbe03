/*
 * Passes a child-view tap in HomeListView's goods list to the shared
 * GoodsItemActions.onItemChildClick, forwarding the adapter, the tapped view and the position
 * unchanged.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.tools.item_goods.GoodsItemActions;

/**
 * 配置商品的点击事件
 */
public final class ListChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final HomeListView listView;


    public ListChildClickListener(HomeListView listView) {
        this.listView = listView;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The list view supplies only the Context, and null is given as the last argument.
        GoodsItemActions.onItemChildClick(listView.getContext(), adapter, view, position, null);
    }
}
