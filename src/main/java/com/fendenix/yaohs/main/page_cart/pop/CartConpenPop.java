/*
 * Lists the coupons of one CouponDelBean in a vertical popup. iniCreateData stores the bean.
 * initView reads it to build the adapter, and initListener attaches the row and button listeners
 * to that adapter. The base class must therefore call them in that order.
 */
package com.fendenix.yaohs.main.page_cart.pop;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiItemAdapter;
import app.click.ViewClickListener;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.cart_bean.CouponDelBean;

import java.util.ArrayList;

/**
 * 优惠券明细：data[0] is the CouponDelBean of the selected goods; each row lists the coupons a part
 * of the cart can use. "去领券" opens the coupon list, a row's "去凑单" the home page.
 */
public class CartConpenPop extends BaseXPopup {
    public CouponDelBean couponBean;
    public MultiItemAdapter adapter;

    public CartConpenPop(Context context, int type, Object[] data) {
        super(context, type, data);
    }

    @Override
    public final void iniCreateData(Object... data) {
        super.iniCreateData(data);
        // An unchecked cast: data needs at least one element, and anything but a CouponDelBean
        // there throws. A null element leaves couponBean null, which initView copes with.
        couponBean = (CouponDelBean) data[0];
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_cart_coupon;
    }

    @Override
    public final void initView() {
        super.initView();
        // A missing bean or list falls back to an empty list, so the popup still opens, just with
        // no rows.
        adapter = new MultiItemAdapter(4, couponBean == null || couponBean.list == null ? new ArrayList<>() : couponBean.list);
        RecyclerView recyclerView = findViewById(R.id.pop_coupon_re);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // This can only run after initView, because it needs the adapter made there. Child views
        // in a row report to CartCouponClickListener with this popup.
        adapter.setOnItemChildClickListener(new CartCouponClickListener(this));
        findViewById(R.id.pop_coupon_go).setOnClickListener(new ViewClickListener(this, 9));
        setHide(R.id.pop_coupon_close);
    }
}
