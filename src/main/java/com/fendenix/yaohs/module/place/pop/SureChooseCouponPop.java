/*
 * Popup for choosing coupons on the confirmation screen. `iniCreateData` takes a `PlaceAmount`
 * from the first argument, and `initView` flattens its platform coupons and category package
 * coupons into one list. Each group gets a title row (type 1) followed by coupon rows (type 2),
 * shown through a multi-type adapter. Item child clicks and the confirm button are handed to
 * external listeners that hold this popup. They can call `updateCouponSelect` and
 * `refreshSelectedTip` to change selections and the summary line.
 */
package com.fendenix.yaohs.module.place.pop;

import app.listener.MultiListener;

import app.adapter.HomeMultiItemAdapter;
import app.adapter.CouponPopConfirmClick;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.cart_bean.CartCouponCheckList;
import com.fendenix.yaohs.bean.min_bean.CouponItem;
import com.fendenix.yaohs.bean.place_bean.PlaceAmount;
import com.fendenix.yaohs.tools.PriceFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SureChooseCouponPop extends BaseXPopup {

    public static final int TYPE_NONE = 0;
    public PlaceAmount amount;
    /**
     * Mixed rows of `CartCouponCheckList`: title rows with item type 1 and coupon rows with item
     * type 2. `updateCouponSelect` walks this list.
     */
    public ArrayList couponItems;
    public HomeMultiItemAdapter adapter;
    public RecyclerView couponRecycler;
    public TextView tipView;
    public TextView confirmView;

    public SureChooseCouponPop(Context context, int i, Object... objects) {
        super(context, i, objects);
    }

    @Override
    public final void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        if (objects != null && objects.length > 0) {
            PlaceAmount amount = (PlaceAmount) objects[0];
            if (amount != null) {
                // The `PlaceAmount` is copied by a JSON round trip, so selection changes made in
                // the popup act on the copy and not on the caller's object until it is read back.
                this.amount = (PlaceAmount) JSON.parseObject(JSON.toJSONString(amount), PlaceAmount.class);
            }
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        // `confirmView` is assigned in `initView`, so this relies on `initView` having run first.
        this.confirmView.setOnClickListener(new CouponPopConfirmClick(this));
    }

    @Override
    public final void initView() {
        super.initView();
        this.couponRecycler = (RecyclerView) findViewById(R.id.pop_ccoupon_re);
        this.tipView = (TextView) findViewById(R.id.tv_coupon_use_tip);
        this.confirmView = (TextView) findViewById(R.id.tv_confirm);
        this.couponItems = new ArrayList();
        // When no amount was supplied, the list stays empty and the adapter is still attached,
        // giving an empty popup rather than a crash. `refreshSelectedTip` is called here, after
        // `tipView` was found above, because it does nothing while `tipView` is null.
        if (this.amount != null) {
            refreshSelectedTip();
            int couponUseType = this.amount.getCouponUseType();
            List couponList = this.amount.getCouponList();
            if (couponList != null && !couponList.isEmpty()) {
                CartCouponCheckList cartCouponCheckList = new CartCouponCheckList(1);
                cartCouponCheckList.setTitle("平台优惠券(" + couponList.size() + "张)");
                // Usage type 1 gets the message saying stackable and non-stackable coupons form
                // groups of which only one may be used. Any other type says the coupon cannot be
                // combined with other discounts.
                cartCouponCheckList.setMsg(couponUseType == 1 ? "平台可叠加和不可叠加券，仅能选择一组使用" : "不可与其他优惠叠加使用");
                this.couponItems.add(cartCouponCheckList);
                for (int i = 0; i < couponList.size(); i++) {
                    CouponItem couponItem = (CouponItem) couponList.get(i);
                    CartCouponCheckList cartCouponCheckList2 = new CartCouponCheckList(2);
                    cartCouponCheckList2.setCouponBean(couponItem);
                    // Platform coupons use check type 1, and only the first row (i == 0) shows its
                    // check box. With three platform coupons, the title reads 3 and one check box
                    // is visible.
                    cartCouponCheckList2.setCouponCheckType(1);
                    cartCouponCheckList2.setShowCheck(i == 0);
                    this.couponItems.add(cartCouponCheckList2);
                }
            }
            List couponPackageList = this.amount.getCouponPackageList();
            if (couponPackageList != null && !couponPackageList.isEmpty()) {
                CartCouponCheckList cartCouponCheckList3 = new CartCouponCheckList(1);
                cartCouponCheckList3.setTitle("品类优惠券(" + couponPackageList.size() + "张)");
                cartCouponCheckList3.setMsg("");
                this.couponItems.add(cartCouponCheckList3);
                Iterator it = couponPackageList.iterator();
                while (it.hasNext()) {
                    CouponItem couponItem2 = (CouponItem) it.next();
                    CartCouponCheckList cartCouponCheckList4 = new CartCouponCheckList(2);
                    cartCouponCheckList4.setCouponBean(couponItem2);
                    // Category package coupons use check type 2 and every row shows a check box,
                    // so they are treated as one group by `updateCouponSelect(2, …)`.
                    cartCouponCheckList4.setCouponCheckType(2);
                    cartCouponCheckList4.setShowCheck(true);
                    this.couponItems.add(cartCouponCheckList4);
                }
            }
        }
        HomeMultiItemAdapter homeMultiItemAdapter = new HomeMultiItemAdapter(TYPE_NONE, this.couponItems);
        // The item types registered here, 1 and 2, must match the values passed to the
        // `CartCouponCheckList` constructors above, or rows would have no layout.
        homeMultiItemAdapter.addItemType(1, R.layout.re_cart_cc_title);
        homeMultiItemAdapter.addItemType(2, R.layout.re_cart_cc_coupon);
        this.adapter = homeMultiItemAdapter;
        this.couponRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        this.couponRecycler.setAdapter(this.adapter);
        this.adapter.setOnItemChildClickListener(new MultiListener(this, 1));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_cart_coupon_check;
    }

    /**
     * Rebuilds the summary line from the copy's selected coupons by summing their denominations.
     * For example, selected coupons of 5 and 10 give a count of 2 and a deduction formatted from
     * 15.0.
     */
    public final void refreshSelectedTip() {
        if (this.tipView != null && this.amount != null) {
            List selectedCoupons = this.amount.getSelectedCoupons();
            double d = 0.0;
            for (CouponItem couponItem : (List<CouponItem>) selectedCoupons) {
                d += couponItem.getDenomination();
            }
            String str = "已使用" + selectedCoupons.size() + "张优惠券，已抵扣" + PriceFormatter.priceSpan(d);
            this.tipView.setText(str);
        }
    }

    /**
     * Sets the same `select` value on every coupon row whose check type matches, so a whole group
     * (1 = platform, 2 = category) is switched at once. Title rows and rows without a coupon are
     * skipped.
     */
    public final void updateCouponSelect(int checkType, int select) {
        for (CartCouponCheckList cartCouponCheckList : (ArrayList<CartCouponCheckList>) couponItems) {
            if (cartCouponCheckList.getItemType() == 2 && cartCouponCheckList.getCouponCheckType() == checkType && cartCouponCheckList.getCouponBean() != null) {
                cartCouponCheckList.getCouponBean().setSelect(select);
            }
        }
    }
}
