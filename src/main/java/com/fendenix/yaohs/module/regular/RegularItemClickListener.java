/*
 * Handles a click on a list item in one of two ways, chosen by type: 0 posts an add-to-cart
 * request for one unit of the item, and any other value opens the item's goods detail screen.
 */
package com.fendenix.yaohs.module.regular;

import android.view.View;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.common.RegularItem;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 点击事件监听器
 */

public final class RegularItemClickListener implements View.OnClickListener {

    public final RegularListFragment fragment;
    public final RegularItem item;

    /**
     * 0 means add to cart, and every other value opens the detail page.
     */
    public final int type;

    public RegularItemClickListener(RegularListFragment fragment, RegularItem item, int type) {
        this.type = type;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            default: // 打开商品详情
                GoodsDetailActivity.start(fragment.getContext(), item.getGoodsId());
                return;
            case 0: // 加入购物车
                Map<String,Object> map = new HashMap<>();
                map.put("goodsId", item.getGoodsId());
                map.put("type", 1);
                // The count is sent as the string "1", while type is the integer 1.
                map.put("number", "1");
                // RegularCartCallback handles the reply and is built with the application
                // instance, not the fragment's context.
                OKHttp.post(JSONTools.toJSON(map), "https://mall.shop.example/api/goods/cart/addCart",
                        new RegularCartCallback(fragment, MyApp.instance));
        }
    }

}
