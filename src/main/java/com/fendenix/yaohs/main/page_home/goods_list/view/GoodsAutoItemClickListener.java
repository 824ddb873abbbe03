/*
 * Opens the destination of one home-feed item when its row is clicked. It reads the item at a
 * fixed position from the shared list and routes it through ActionRouter, and its no-double-click
 * base filters repeat taps.
 */
package com.fendenix.yaohs.main.page_home.goods_list.view;

import android.view.View;

import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import java.util.List;

import app.codec.ActionRouter;

public final class GoodsAutoItemClickListener extends NoDoubleClickListener {
    public final GoodsAutoListView listView;
    public final List items;
    public final int position;

    public GoodsAutoItemClickListener(GoodsAutoListView listView, List items, int position) {
        this.listView = listView;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // The element is cast to HomeItem, so the list must hold a HomeItem at this position when
        // the click happens.
        ActionRouter.jumpByHomeItem(listView.getContext(), (HomeItem) items.get(position));
    }
}
