/*
 * Debounced click on the goods add button that opens a new add popup for the view's current goods
 * and routes the popup's changes through LiveGoodsAddPopChangeListener.
 */
package com.fendenix.yaohs.main.page_home.live_2026.view;

import android.view.View;

import com.fendenix.yaohs.bean.live_bean.LiveGoods;
import com.fendenix.yaohs.main.page_home.live_2026.pop.Live06GoodsAddPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

/** 商品添加按钮点击：商品存在且状态允许时弹出 Live06GoodsAddPop。 */
public final class LiveGoodsShowAddClick extends NoDoubleClickListener {

    public final LiveGoodsShowView view;

    public LiveGoodsShowAddClick(LiveGoodsShowView view) {
        this.view = view;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        LiveGoods goods = view.goods;
        // No goods are bound yet, so there is nothing to show.
        if (goods == null) {
            return;
        }
        //状态为 1 或 2 时不弹出
        if (goods.getCartBasketStatus() == 1 || view.goods.getCartBasketStatus() == 2) {
            return;
        }
        // A new popup is built on each allowed click and stored on the view, replacing any earlier
        // reference.
        view.addPop = new Live06GoodsAddPop(view.getContext(), view.goods);
        view.addPop.setOnViewChangeListener(new LiveGoodsAddPopChangeListener(this));
        view.addPop.show();
    }
}
