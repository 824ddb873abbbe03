/*
 * Takes a new quantity from a view-change callback and writes it to both the post bean and the
 * goods detail, so the two stay equal.
 */
package com.fendenix.yaohs.module.goods.view;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class MnumChangeListener implements OnAppListener.OnViewChangeListener {
    public final GDelAddShopView shopView;

    public MnumChangeListener(GDelAddShopView shopView) {
        this.shopView = shopView;
    }

    @Override
    public void onCallback(int mode, Object... objects) {
        // The first argument must be a boxed Double. An empty array or another boxed type throws
        // here.
        double num = (double) objects[0];
        shopView.postGoodsAddBean.mnum = num;
        shopView.shopAddBean.goodsDetail.setMnum(num);
    }
}
