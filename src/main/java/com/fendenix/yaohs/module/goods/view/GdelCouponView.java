/*
 * A horizontal strip of coupon entries that hides itself when there are none. The adapter is built
 * in iniCreate over an empty list, attached in iniView and given click handling in initListener.
 * Item clicks go to GoodsCouponClickListener, and the ok row goes to CartOrCouponClickListener in
 * mode 1, the class GDelAddShopView uses in mode 0. setData replaces the adapter's data only when
 * the list has entries.
 */
package com.fendenix.yaohs.module.goods.view;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.main.page_home.new_person.MultiTypeItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class GdelCouponView extends BaseXViewGroup {
    public RecyclerView couponRecyclerView;
    public MultiTypeItemAdapter couponAdapter;
    public LinearLayout okLayout;


    public GdelCouponView(Context context) {
        super(context);
    }

    public GdelCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GdelCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_gdel_coupon;
    }

    @Override
    public final void iniCreate(Context context) {
        List<String> couList = new ArrayList<>();
        // Starts empty; setData supplies the real list.
        couponAdapter = new MultiTypeItemAdapter(R.layout.re_gdel_cop_item, 27, couList);
    }

    @Override
    public final void iniView() {
        super.iniView();
        okLayout = (LinearLayout) findViewById(R.id.re_cop_okt);
        couponRecyclerView = (RecyclerView) findViewById(R.id.re_cop_re);
        couponRecyclerView.setAdapter(couponAdapter);
        couponRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                OrientationHelper.HORIZONTAL, false));
        couponRecyclerView.setNestedScrollingEnabled(false);

        // Hidden until setData gets a list with entries.
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        okLayout.setOnClickListener(new CartOrCouponClickListener(this, 1));
        couponAdapter.setOnItemClickListener(new GoodsCouponClickListener(this));
    }

    /**
     * A null or empty list hides the view without touching the adapter, so the coupons shown
     * before stay in the adapter while it is hidden.
     */
    public void setData(List<String> couponList) {
        if (ListUtils.isEmpty(couponList)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            couponAdapter.setNewData(couponList);
        }
    }
}
