/*
 * Item click handler for the cart's filter list. It keeps exactly one CartSiftBean marked isClick
 * and reports the new choice through the view's listener with code 100.
 */
package com.fendenix.yaohs.main.page_cart.cart_view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.cart_bean.CartSiftBean;

public final class CartSiftClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CartAboveView aboveView;
    
    public CartSiftClickListener(CartAboveView aboveView) {
        this.aboveView = aboveView;
    }
    
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CartAboveView aboveView = this.aboveView;
        // Clicking the already selected entry does nothing, so no refresh or callback fires twice
        // for the same filter.
        if (aboveView.list.get(position).isClick) return;
        for (int i = 0; i < aboveView.list.size(); i++) {
            aboveView.list.get(i).isClick = false;
        }
        aboveView.list.get(position).isClick = true;
        CartSiftBean cartSiftBean = aboveView.list.get(position);
        // The whole adapter is refreshed because the old selection may sit at any position.
        aboveView.adapter.notifyDataSetChanged();
        aboveView.getListener().onCallback(100,cartSiftBean);
    }
}
