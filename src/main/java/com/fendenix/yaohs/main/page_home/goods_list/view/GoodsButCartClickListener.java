/*
 * Click handler that opens the cart screen from a cart view's context, with rapid repeat taps
 * filtered by its no-double-click base.
 */
package com.fendenix.yaohs.main.page_home.goods_list.view;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.fendenix.yaohs.ui.activits.CartActivity;

public final class GoodsButCartClickListener extends NoDoubleClickListener {
    public final int action;
    public final GoodsButCartView cartView;

    public GoodsButCartClickListener(GoodsButCartView cartView, int action) {
        this.action = action;
        this.cartView = cartView;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // Every action value, including any outside 0 and 1, ends in the same CartActivity launch;
        // action only chooses which branch gets there.
        switch (action) {
            case 0:
                CartActivity.launch(cartView.getContext());
                break;
            case 1:
                CartActivity.launch(cartView.getContext());
                break;
            default:
                CartActivity.launch(cartView.getContext());
                break;
        }
    }
}
