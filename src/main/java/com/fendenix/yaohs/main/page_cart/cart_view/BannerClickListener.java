/*
 * Handles the tiered gift choice of a combined full-gift row. It opens CartZhmzJtiPop on the row's
 * bean. When the popup confirms with code 1, the chosen gift list is copied onto that bean, the
 * row redraws, and the cart list refreshes its totals.
 */
package com.fendenix.yaohs.main.page_cart.cart_view;

import android.view.View;

import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.cart_bean.CartZhmzBean;
import com.fendenix.yaohs.main.page_cart.CartManager;
import com.fendenix.yaohs.main.page_cart.pop.CartZhmzJtiPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

/**
 * 组合满赠（阶梯）的"选择赠品"：opens the tiered gift popup on the row's bean; a confirmed choice
 * (callback 1) replaces the bean's gift list, redraws the row and the cart total.
 */
public final class BannerClickListener extends NoDoubleClickListener {
    public final CartZhmzJtiView zhmzView;

    public BannerClickListener(CartZhmzJtiView zhmzView) {
        this.zhmzView = zhmzView;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        // No bean means nothing has been bound to the row yet, and the popup needs it, so the tap
        // is ignored.
        if (zhmzView.zhmzBean == null) {
            return;
        }
        BaseXPopup pop = new CartZhmzJtiPop(zhmzView.getContext(), 1, new Object[]{zhmzView.zhmzBean});
        pop.setOnViewChangeListener(new OnAppListener.OnViewChangeListener() {
            @Override
            public void onCallback(int code, Object... objs) {
                if (code == 1) {
                    // Only the gift list is taken from the returned bean; the row keeps its own
                    // bean and other fields.
                    zhmzView.zhmzBean.gift = ((CartZhmzBean) objs[0]).gift;
                    zhmzView.setData(zhmzView.zhmzBean);
                    // The shared cart list may be absent, in which case only this row is redrawn.
                    if (CartManager.listView != null) {
                        CartManager.listView.updateView();
                    }
                }
            }
        });
        pop.show();
    }
}
