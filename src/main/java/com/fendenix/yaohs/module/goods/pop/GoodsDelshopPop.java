/*
 * Popup listing shops for a goods item, one GDelAddShopView per GdelShopAddBean in the list passed
 * as the first data item. iniCreateData picks up the list before initView adds one row per bean to
 * shopLayout. Each row reports changes through a GoodsDelshopCallback that holds this popup.
 * Clicks on the clear view go to CouponClickListener2 with code 27.
 */
package com.fendenix.yaohs.module.goods.pop;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.common.GdelShopAddBean;
import com.fendenix.yaohs.module.coupon.CouponClickListener2;
import com.fendenix.yaohs.module.goods.view.GDelAddShopView;

import java.util.ArrayList;
import java.util.List;

import popup.GoodsDelshopCallback;

public class GoodsDelshopPop extends BaseXPopup {

    public ImageView clearView;
    public LinearLayout shopLayout;

    public List shops;

    public GoodsDelshopPop(Context context, int theme, Object... data) {
        super(context, theme, data);
    }

    @Override
    public final void iniCreateData(Object... params) {
        super.iniCreateData(params);
        // A missing first item or one that is not a List is caught and replaced by an empty list,
        // so initView then adds no rows.
        try {
            shops = (List) params[0];
        } catch (Exception e) {
            shops = new ArrayList();
        }
        setOverlayNavigationBarMode(536870912);
    }

    @Override
    public final void initListener() {
        super.initListener();
        clearView.setOnClickListener(new CouponClickListener2(this, 27));
    }

    @Override
    public final void initView() {
        super.initView();
        clearView = findViewById(R.id.gdel_shop_clear);
        shopLayout = findViewById(R.id.gdel_shop_lyout);

        for (int i = 0; i < shops.size(); i++) {
            GDelAddShopView view = new GDelAddShopView(getContext());
            // The cast in iniCreateData checks only that the data is a List. Each element must be
            // a GdelShopAddBean, and any other type throws ClassCastException here.
            view.setData((GdelShopAddBean) shops.get(i));
            // Every row gets its own callback instance, all bound to this popup.
            view.setOnViewChangeListener(new GoodsDelshopCallback(this));
            shopLayout.addView(view);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_gdel_shop;
    }
}
