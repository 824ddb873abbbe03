/*
 * Claim-all click handler attached by CouponHomeCallback. On a click that passes the
 * NoDoubleClickListener filter, it recomputes the claimable ids from the list and posts them all
 * in one receiveCoupons request.
 */
package com.fendenix.yaohs.main.page_home.coupon_new;

import app.util.ListUtils;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

// Referenced classes of package com.fendenix.yaohs.main.page_home.coupon_new:
//            CouponHomeCallback

public final class ReceiveAllClickListener extends NoDoubleClickListener
{

    public final CouponHomeCallback callback;

    public ReceiveAllClickListener(CouponHomeCallback couponhomecallback)
    {
        callback = couponhomecallback;
    }

    @Override
    public final void onNoDoubleClick(View view)
    {
        CouponHomeCallback couponhomecallback = callback;
        // Ids are read at click time, not when the listener was made; an empty result returns
        // without any request.
        if(ListUtils.isEmpty(couponhomecallback.listView.getCouponIds()))
            return;
        CouponListView couponlistview = couponhomecallback.listView;
        CouponListView.receiveCoupons(couponlistview, couponlistview.getCouponIds());
    }
}
