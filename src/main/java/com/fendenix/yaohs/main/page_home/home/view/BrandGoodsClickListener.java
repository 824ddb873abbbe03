/*
 * Opens the goods detail page for one product of the HomeNewBrandView section when it is tapped.
 * The brand view supplies only the Context, and the HomeXGoods supplies the id passed to
 * GoodsDetailActivity.start.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.view.View;

import com.fendenix.yaohs.bean.home_bean.HomeXGoods;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

/**
 * 品牌商品点击
 */
public final class BrandGoodsClickListener extends NoDoubleClickListener {
    public final int type;
    public final HomeNewBrandView brandView;
    public final HomeXGoods goods;
    public BrandGoodsClickListener(HomeNewBrandView brandView, HomeXGoods goods, int type){
        this.type = type;
        this.brandView = brandView;
        this.goods = goods;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Types 0, 1, 2 and any other value all make the same call, so the type given to the
        // constructor does not change where the tap leads.
        switch(type){
            case 0:
                GoodsDetailActivity.start(brandView.getContext(), goods.id);
                break;
            case 1:
                GoodsDetailActivity.start(brandView.getContext(), goods.id);
                break;
            case 2:
                GoodsDetailActivity.start(brandView.getContext(), goods.id);
                break;
            default:
                GoodsDetailActivity.start(brandView.getContext(), goods.id);
                break;
        }
    }
}
