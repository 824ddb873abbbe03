/*
 * Forwards row button taps in the coupon fragment's goods list to the shared GoodsItemActions
 * handler, together with the goods view's adapter and null as the last argument.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.tools.item_goods.GoodsItemActions;

public final class ZoneCouponItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final ZoneCouponFragment fragment;

    public ZoneCouponItemClickListener(ZoneCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The data is taken from fragment.goodsView's adapter; the adapter argument is not used.
        GoodsItemActions.onItemChildClick(fragment.getContext(),
                fragment.goodsView.getAdapter(), view, position, null);
    }
}
