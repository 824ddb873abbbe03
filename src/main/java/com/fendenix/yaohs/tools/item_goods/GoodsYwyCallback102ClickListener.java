/*
 * Click handler for a GoodsYwyItemView that, through NoDoubleClickListener, reports code 102
 * together with the view's goods to the view's listener.
 */
package com.fendenix.yaohs.tools.item_goods;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class GoodsYwyCallback102ClickListener extends NoDoubleClickListener {
    public final GoodsYwyItemView itemView;

    public GoodsYwyCallback102ClickListener(GoodsYwyItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        GoodsYwyItemView view2 = this.itemView;
        // goods is read when the click happens, so the callback gets whatever goods the view holds
        // then, not at construction.
        view2.getListener().onCallback(102, view2.goods);
    }
}
