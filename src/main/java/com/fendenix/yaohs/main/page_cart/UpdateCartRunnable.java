/*
 * Sends a delayed quantity change from the UI thread: for either type it calls
 * CartManager.updateGoodsCart with its task's goods. The task is stored as a TimerTask but cast to
 * DelayedUpdateTask in both branches, so only such tasks may be passed.
 */
package com.fendenix.yaohs.main.page_cart;

import java.util.TimerTask;

/**
 * desc   : 延迟更新购物车
 */
public final class UpdateCartRunnable implements Runnable {

    public final int type;
    public final TimerTask task;
    public UpdateCartRunnable(TimerTask task, int type) {
        this.type = type;
        this.task = task;
    }
    @Override
    public final void run() {
        switch (type) {
            case 0: {
                CartManager.updateGoodsCart(((DelayedUpdateTask) task).goods);
                break;
            }
            default: {
                CartManager.updateGoodsCart(((DelayedUpdateTask) task).goods);
                break;
            }
        }
    }


}
