/*
 * When clicked, collects the selected entries as ChoiceGoods. If there are any, it shows loading
 * on the fragment and posts them to fetch coupon amounts, and AllCouponAmountCallback receives the
 * fragment for the reply. With nothing selected it only shows a toast.
 */
package com.fendenix.yaohs.main.page_cart;

import android.view.View;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.cart_bean.ChoiceGoods;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * desc   : 获取优惠券的点击事件
 */
public final class CouponAmountClickListener implements View.OnClickListener {
    public final NewCartFragment fragment;
    public CouponAmountClickListener(NewCartFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        NewCartFragment fragment = this.fragment;
        ArrayList<ChoiceGoods> choiceGoods1 = CartManager.getChoiceSelected();
        // Selected packs count too, since getChoiceSelected builds on getSelectedGoods.
        if (choiceGoods1.size() > 0) {
            fragment.showLoadingView();
            HashMap<String, Object> map = new HashMap<>();
            map.put("list", choiceGoods1);
            OKHttp.post(JSONTools.toJSON(map), "https://shop.example/api/goods/cart/getALlCouponAmount", new AllCouponAmountCallback(fragment, MyApp.instance));
        } else {
            ToastUtils.show("暂无优惠券详细信息");
        }
    }
}
