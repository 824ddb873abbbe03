/*
 * Steps a GoodsNumInputView's quantity on click: action 0 calls changeNumber(false), and any other
 * action calls changeNumber(true).
 */
package com.fendenix.yaohs.tools.item_goods;

import android.view.View;

public final class NumInputClickListener implements View.OnClickListener {

    /** 动作类型 */
    public final int action;

    public final GoodsNumInputView view;

    public NumInputClickListener(GoodsNumInputView view, int action) {
        this.action = action;
        this.view   = view;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // A click before the view has an addBean does nothing, in either direction.
                if (view.addBean != null) {
                    view.changeNumber(false);
                }
                break;
            default:
                if (view.addBean != null) {
                    view.changeNumber(true);
                }
                break;
        }
    }
}
