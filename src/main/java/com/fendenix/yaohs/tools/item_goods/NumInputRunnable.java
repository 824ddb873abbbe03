/*
 * Runs a deferred layout change on a GoodsNumInputView: action 0 sets its margins to -15, action 1
 * sets them to 0, and any other value calls resetFullWidth.
 */
package com.fendenix.yaohs.tools.item_goods;

public final class NumInputRunnable implements Runnable {

    /** 动作类型 */
    public final int action;
    public final GoodsNumInputView view;

    public NumInputRunnable(GoodsNumInputView view, int action) {
        this.action = action;
        this.view   = view;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                view.setMargins(-15);
                 break;
            case 1:
                view.setMargins(0);
                break;
            default:
                view.resetFullWidth();
                break;
        }
    }
}
