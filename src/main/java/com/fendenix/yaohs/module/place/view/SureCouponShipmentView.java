/*
 * Shows the coupon reward tied to an order amount: a tag with the activity name and a message
 * built from its spending threshold and the coupon denomination, or nothing when any link in that
 * chain is missing.
 */
package com.fendenix.yaohs.module.place.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.min_bean.CouponItem;
import com.fendenix.yaohs.bean.place_bean.PlaceAmount;

public class SureCouponShipmentView extends BaseXViewGroup {

    public TextView tagView;
    public TextView messageView;

    public SureCouponShipmentView(Context context) {
        super(context);
    }

    public SureCouponShipmentView(Context context, AttributeSet set) {
        super(context, set);
    }

    public SureCouponShipmentView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_sure_coupon_shipment;
    }

    @Override
    public final void iniView() {
        super.iniView();
        tagView = (TextView) findViewById(R.id.tv_coupon_shipment_tag);
        messageView = (TextView) findViewById(R.id.tv_coupon_shipment_msg);
    }

    public void setData(PlaceAmount data){
        // Null at any level (amount, activity or coupon) hides the section, so callers may pass an
        // incomplete PlaceAmount.
        if(data == null || data.getCouponShipmentActivity() == null || data.getCouponShipmentActivity().coupon == null){
            setVisibility(GONE);
            return;
        }
        CouponItem couponItem = data.getCouponShipmentActivity().coupon;
        setVisibility(VISIBLE);
        tagView.setText(data.getCouponShipmentActivity().name);
        // money and getDenomination() are concatenated as returned, with no number formatting
        // applied.
        String message = "单笔订单实付金额满" + data.getCouponShipmentActivity().money + "元，赠送优惠券" + couponItem.getDenomination() + "元一张。";
        messageView.setText(message);
    }
}
