/*
 * Forwards a debounced click on a GoodsItemErectedView to that view's listener, passing code 101
 * together with the view's current goods.
 */
package com.fendenix.yaohs.tools.item_goods;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class ErectedViewClickListener extends NoDoubleClickListener {

    public final GoodsItemErectedView view;

    public ErectedViewClickListener(GoodsItemErectedView view) {this.view = view;}

    @Override
    public final void onNoDoubleClick(View v) {
        view.getListener().onCallback(101, view.goods);
    }
}
