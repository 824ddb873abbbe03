/*
 * On any callback, whatever the value or args, reloads the cart view of the GoodsListActivity
 * reached through the stored GoodsItemClickListener.
 */
package com.fendenix.yaohs.main.page_home.goods_list;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class CartRefreshListener implements OnAppListener.OnViewChangeListener {
    public final GoodsItemClickListener itemClickListener;
    public CartRefreshListener(GoodsItemClickListener p) { itemClickListener = p; }
    @Override
    public final void onCallback(int value, Object... args) { itemClickListener.activity.cartView.getCartData(); }
}
