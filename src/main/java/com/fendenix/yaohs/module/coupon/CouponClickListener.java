/*
 * Handles the two kinds of click on a coupon row for CouponAllFragment. Action 0 claims that
 * single coupon by posting its id as JSON to getCoupon, and CouponClaimCallback handles the reply.
 * Any other action opens CouponDetailsActivity with the whole CouponItem passed as the
 * serializable extra "CouponItem".
 */
package com.fendenix.yaohs.module.coupon;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.min_bean.CouponItem;

import java.util.ArrayList;
import java.util.HashMap;

public final class CouponClickListener implements View.OnClickListener {
    public final int action;
    public final CouponAllFragment owner;
    public final CouponItem item;

    public CouponClickListener(CouponAllFragment couponAllFragment, CouponItem couponItem, int action) {
        this.action = action;
        owner = couponAllFragment;
        item = couponItem;
    }

    @Override
    public final void onClick(View view) {
        CouponItem couponItem = this.item;
        CouponAllFragment couponAllFragment = owner;
        switch (action) {
            case 0:
                ArrayList couponIds = new ArrayList();
                // The id is converted to a string inside a one-element list; for example, id 42
                // becomes ["42"], the same couponId list shape the activity's claim request sends.
                couponIds.add("" + couponItem.getId());
                HashMap<String, Object> params = new HashMap<>();
                params.put("couponId", couponIds);
                OKHttp.post(JSONTools.toJSON(params), "https://mall.shop.example/api/promotion/coupon/getCoupon", new CouponClaimCallback(couponAllFragment, MyApp.instance, couponItem));
                return;
            default:
                /*跳转优惠券详情*/
                Context context = couponAllFragment.getContext();
                int flags = CouponDetailsActivity.DEFAULT_FLAG;
                Intent intent = new Intent(context,
                        CouponDetailsActivity.class);
                // The key must match the one CouponDetailsActivity reads with
                // getSerializableExtra.
                intent.putExtra("CouponItem", couponItem);
                context.startActivity(intent);
                return;
        }
    }
}
