/*
 * Timer task that hands work back to the UI thread. run executes on the timer's thread and posts a
 * DeferredUiTask carrying this task and a code: 9 for kind 0 and 10 for any other kind. The
 * listener must be a PackNumClickListener whose baoView sits in an Activity context, since both
 * are cast without checks.
 */
package com.fendenix.yaohs.main.page_cart.cart_view;

import android.app.Activity;
import android.view.View;

import app.click.DeferredUiTask;
import com.fendenix.yaohs.bean.cart_bean.CartGoods;

import java.util.TimerTask;

public final class CartGoodsTimerTask extends TimerTask {
    public final int kind;
    /**
     * Declared as a plain OnClickListener but cast to PackNumClickListener in run.
     */
    public final View.OnClickListener listener;
    public final CartGoods goods;

    public CartGoodsTimerTask(View.OnClickListener listener, CartGoods goods, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.goods = goods;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PackNumClickListener clickListener = (PackNumClickListener) listener;
                View aboveView = clickListener.baoView;
                Activity activity = (Activity) aboveView.getContext();
                activity.runOnUiThread(new DeferredUiTask(this,9));
                break;
            default:
                PackNumClickListener clickListener1 = (PackNumClickListener) listener;
                View aboveView1 = clickListener1.baoView;
                Activity activity1 = (Activity) aboveView1.getContext();
                activity1.runOnUiThread(new DeferredUiTask(this,10));
                break;
        }
    }
}
