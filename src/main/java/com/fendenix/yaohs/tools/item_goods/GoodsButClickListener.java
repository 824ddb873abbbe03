/*
 * Handles a debounced click on a GoodsButView by calling GoodsButView.showDetail with the button
 * and the GoodsInfoMsg captured when the listener was built.
 */
package com.fendenix.yaohs.tools.item_goods;

import android.view.View;

import com.fendenix.yaohs.bean.goods.GoodsInfoMsg;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class GoodsButClickListener extends NoDoubleClickListener {

    /** 动作类型 */
    public final int action;
    public final GoodsButView      button;
    public final GoodsInfoMsg      info;

    public GoodsButClickListener(GoodsButView button, GoodsInfoMsg info, int action) {
        this.action = action;
        this.button = button;
        this.info   = info;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // Every action value, including any outside 0 to 3, reaches the same showDetail call with
        // the same arguments, so changing action alone does not change what a click does.
        switch (action) {
            case 0:
                GoodsButView.showDetail(button, info);
                break;
            case 1:
                GoodsButView.showDetail(button, info);
                break;
            case 2:
                GoodsButView.showDetail(button, info);
                break;
            case 3:
                GoodsButView.showDetail(button, info);
                break;
            default:
                GoodsButView.showDetail(button, info);
                break;
        }
    }
}
