/*
 * Forwards child-view clicks in the recommended goods list to the shared GoodsItemActions handler.
 * It passes the fragment's context and a CartEmpViewChangeListener, so the callbacks that result
 * reach the hosting CartEmpView's listener.
 */
package com.fendenix.yaohs.main.page_cart.cart_emp;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.tools.item_goods.GoodsItemActions;

public final
class CartEmpItemChildClickListener
implements BaseQuickAdapter.OnItemChildClickListener {
    public final CartButFragment fragment;

    public CartEmpItemChildClickListener(CartButFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int n) {
        GoodsItemActions.onItemChildClick(this.fragment.getContext(), baseQuickAdapter, view, n, new CartEmpViewChangeListener(this));
    }
}
