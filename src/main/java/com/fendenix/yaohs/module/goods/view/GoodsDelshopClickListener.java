/*
 * Click handler for the shop layout. It turns the layout's shop list into popup rows and shows a
 * shop popup, then forwards the popup's view-change events through a callback that holds this
 * listener.
 */
package com.fendenix.yaohs.module.goods.view;

import android.view.View;

import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.common.GdelShopAddBean;
import com.fendenix.yaohs.bean.min_bean.AccountItem;
import com.fendenix.yaohs.module.goods.pop.GoodsDelshopPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import java.util.ArrayList;

public final class GoodsDelshopClickListener extends NoDoubleClickListener {
    public final GDelShopLyoutView shopLayout;

    public GoodsDelshopClickListener(GDelShopLyoutView view) {
        this.shopLayout = view;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        ArrayList<GdelShopAddBean> arrayList = new ArrayList<>();
        // Builds one row per shopList entry, each pairing the same goodsDetail with that shop. An
        // empty shopList yields an empty row list, and a non-AccountItem entry fails the cast.
        for (int i = 0; i < this.shopLayout.shopList.size(); i++) {
            arrayList.add(new GdelShopAddBean(this.shopLayout.goodsDetail, (AccountItem) this.shopLayout.shopList.get(i)));
        }
        // The row list travels as the only element of an Object array, alongside the int argument
        // 1.
        BaseXPopup popup = new GoodsDelshopPop(this.shopLayout.getContext(), 1, new Object[]{arrayList});
        popup.setOnViewChangeListener(new ListenerForwardCallback(this));
        popup.show();
    }
}
