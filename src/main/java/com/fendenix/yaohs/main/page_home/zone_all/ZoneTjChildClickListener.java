/*
 * Forwards child taps in ZoneTjGoodsFragment's goods list to GoodsItemActions with the fragment's
 * context.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.tools.item_goods.GoodsItemActions;

public final class ZoneTjChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final ZoneTjGoodsFragment fragment;

    public ZoneTjChildClickListener(ZoneTjGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final ZoneTjGoodsFragment fragment = this.fragment;
        // The adapter comes from goodsList rather than from the adapter argument, and the last
        // argument is null.
        GoodsItemActions.onItemChildClick(fragment.getContext(), fragment.goodsList.getAdapter(), view, position, null);
    }
}
