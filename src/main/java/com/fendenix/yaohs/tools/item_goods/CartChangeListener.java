/*
 * Holds the adapter, row position, goods item and outer listener that a cart request or add popup
 * needs. On callback it passes the reported count to GoodsItemActions.applyCartCount. The stored
 * action is 0 or 1 when built in GoodsItemActions and 2 when built in NumInputChangeListener, but
 * it does not change the outcome, because each switch branch makes the same call with object[0].
 */
package com.fendenix.yaohs.tools.item_goods;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.goods.Goods;

public final class CartChangeListener implements OnAppListener.OnViewChangeListener {

    /** 动作类型 */
    public final int action;

    public final BaseQuickAdapter<?, ?> adapter;
    public final int position;
    public final Goods goods;
    public final OnAppListener.OnViewChangeListener listener;

    public CartChangeListener(BaseQuickAdapter<?, ?> adapter, int position, Goods goods, OnAppListener.OnViewChangeListener listener, int action) {
        this.action   = action;
        this.adapter  = adapter;
        this.position = position;
        this.goods    = goods;
        this.listener = listener;
    }

    @Override
    public final void onCallback(int call, Object[] object) {
        // object[0] must be a boxed Double. Another type, a null element or an empty array throws
        // here, and this method does not catch it.
        switch (action) {
            case 0:
                double cartCount = (Double) object[0];
                GoodsItemActions.applyCartCount(this.adapter, this.position, this.goods, cartCount, this.listener);
                break;
            case 1:
                double addToCartCount = (Double) object[0];
                GoodsItemActions.applyCartCount(this.adapter, this.position, this.goods, addToCartCount, this.listener);
                break;
            default:
                double addRequestCount = (Double) object[0];
                GoodsItemActions.applyCartCount(this.adapter, this.position, this.goods, addRequestCount, this.listener);
                break;
        }
    }
}
