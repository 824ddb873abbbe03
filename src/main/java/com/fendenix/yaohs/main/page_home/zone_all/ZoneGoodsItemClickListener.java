/*
 * Forwards row button taps in ZoneGoodsFragment's goods list to the shared GoodsItemActions
 * handler, together with that list's adapter and null as the last argument.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.tools.item_goods.GoodsItemActions;

public final class ZoneGoodsItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final ZoneGoodsFragment fragment;

    public ZoneGoodsItemClickListener(ZoneGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The data is taken from fragment.goodsList's adapter; the adapter argument is not used.
        GoodsItemActions.onItemChildClick(fragment.getContext(),
                fragment.goodsList.getAdapter(), view, position, null);
    }


}
