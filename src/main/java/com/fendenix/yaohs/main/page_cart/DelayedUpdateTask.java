/*
 * Runs on the Timer's thread after the delay and hands the update to the UI thread as an
 * UpdateCartRunnable, because updateGoodsCart touches the list view. Type 0 is passed on as 0 and
 * any other type as 1.
 */
package com.fendenix.yaohs.main.page_cart;

import com.fendenix.yaohs.bean.cart_bean.CartGoods;

import java.util.TimerTask;

/**
 * desc   : 延迟更新任务
 */
public final class DelayedUpdateTask extends TimerTask {

    public final int type;
    public final CartItemClickListener listener;
    /**
     * This is the shared CartGoods, so the update sends the temp number it holds when the task
     * runs, not when it was scheduled.
     */
    public final CartGoods goods;

    public DelayedUpdateTask(CartItemClickListener listener, CartGoods goods, int type) {
        this.type = type;
        this.listener = listener;
        this.goods = goods;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0 :
                listener.fragment.getActivity().runOnUiThread(new UpdateCartRunnable(this,0));
                break;
            default:
                listener.fragment.getActivity().runOnUiThread(new UpdateCartRunnable(this,1));
                break;
        }
    }
}
