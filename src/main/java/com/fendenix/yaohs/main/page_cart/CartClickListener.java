/*
 * Deletes cart entries when clicked, and the type given at construction picks which ones. Types 0
 * and 2 send every entry returned as invalid goods, and type 1 sends every selected entry wrapped
 * as ChoiceGoods. Each path ends in CartManager.deleteGoods, which shows loading on
 * CartManager.listView and posts the delete request, so that list view must already be set.
 */
package com.fendenix.yaohs.main.page_cart;

import android.view.View;

import com.fendenix.yaohs.bean.cart_bean.CartGoods;
import com.fendenix.yaohs.bean.cart_bean.ChoiceGoods;

import java.util.ArrayList;

/**
 * desc   : 购物车的点击事件处理
 */
public final class CartClickListener implements View.OnClickListener {
    /**
     * Any type other than 0, 1 or 2 makes a click do nothing.
     */
    public final int type;
    public CartClickListener(int type) {
        this.type = type;
    }
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                ArrayList<ChoiceGoods> list = CartManager.getChoiceGoodsList();
                CartManager.deleteGoods(list);
                break;
            }
            case 1: {
                ArrayList<ChoiceGoods> list = new ArrayList<>();
                // Selected combination packs arrive here as CartGoods built from the pack id and
                // pack count, so they are deleted along with single goods.
                for (int i = 0; i < CartManager.getSelectedGoods().size(); i++) {
                    CartGoods goods = CartManager.getSelectedGoods().get(i);
                    list.add(new ChoiceGoods(goods));
                }
                CartManager.deleteGoods(list);
                break;
            }
            case 2: {
                ArrayList<ChoiceGoods> list = CartManager.getChoiceGoodsList();
                CartManager.deleteGoods(list);
                break;
            }
        }
    }

    private final void clickView(View view) {

    }
}
