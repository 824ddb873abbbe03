/*
 * Receives the number confirmed in the GoodsInputPop opened from a row's quantity field, writes it
 * into that row's GoodsNumInputView and then runs GoodsItemActions.addToCart. The cart result is
 * reported through a CartChangeListener built with action 2 from the same adapter, position, goods
 * and outer listener.
 */
package com.fendenix.yaohs.tools.item_goods;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.goods.Goods;

public final class NumInputChangeListener implements OnAppListener.OnViewChangeListener {

    public final GoodsNumInputView numInputView;
    public final Context context;
    public final BaseQuickAdapter<?, ?> adapter;
    public final int position;
    public final Goods goods;
    public final OnAppListener.OnViewChangeListener listener;

    public NumInputChangeListener(GoodsNumInputView numInputView, Context context, BaseQuickAdapter<?, ?> adapter, int position, Goods goods, OnAppListener.OnViewChangeListener listener) {
        this.numInputView = numInputView;
        this.context      = context;
        this.adapter      = adapter;
        this.position     = position;
        this.goods        = goods;
        this.listener     = listener;
    }

    @Override
    public final void onCallback(int call, Object[] object) {
        double number = (Double) object[0];
        // The number is written into the field before addToCart runs, because addToCart reads the
        // number back through getNowNumber rather than taking it as a parameter.
        numInputView.setEdtText(number);
        GoodsItemActions.addToCart(this.context, this.numInputView, new CartChangeListener(this.adapter, this.position, this.goods, this.listener, 2));
    }
}
