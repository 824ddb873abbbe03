/*
 * Click handler for the cart's upper view that opens one of two goods lists, chosen by the type
 * given at construction. The view's own context is used to start the activity.
 */
package com.fendenix.yaohs.main.page_cart.cart_view;

import android.content.Context;
import android.view.View;

import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.main.page_home.velrono_list.VelronoCoudanListActivity;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class CartAboveClickListener extends NoDoubleClickListener {
    public final int type;
    public final CartAboveView aboveView;
    
    public CartAboveClickListener(CartAboveView aboveView, int type) {
        this.type = type;
        this.aboveView = aboveView;
    }
    
    @Override
    public final void onNoDoubleClick(View view) {
        CartAboveView aboveView = this.aboveView;
        // Type 0 starts VelronoCoudanListActivity. Every other value opens GoodsListActivity with
        // the title literal and a fresh, empty GoodsWords, so no keyword filter is passed along.
        switch (type) {
            case 0: // 返利凑单列表
                Context context = aboveView.getContext();
                android.support.v4.media.session.UiHelpers.startActivity(context,VelronoCoudanListActivity.class);
                break;
            default: // 全部商品列表
                GoodsWords words = new GoodsWords();
                GoodsListActivity.start(aboveView.getContext(),"全部商品",words);
                break;
        }
    }
}
