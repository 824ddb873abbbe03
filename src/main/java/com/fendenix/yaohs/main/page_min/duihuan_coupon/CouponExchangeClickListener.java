/*
 * Confirm action of the exchange dialog. It shows the activity's loading view, then posts the
 * chosen coupon's id as couponId. CouponExchangeCallback hides the loading view again on every
 * outcome.
 */
package com.fendenix.yaohs.main.page_min.duihuan_coupon;

import android.view.View;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.bean.common.GdelConpen;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import java.util.HashMap;

public final class CouponExchangeClickListener extends NoDoubleClickListener {
	public final CouponItemChildClickListener owner;
	public final GdelConpen coupon;

	public CouponExchangeClickListener(CouponItemChildClickListener listener, GdelConpen conpen) { owner = listener; coupon = conpen; }

	@Override
	public final void onNoDoubleClick(View v) { //兑换
		owner.activity.showLoadingView();
		HashMap<String,Object> exchanCoupon = new HashMap<>();
		exchanCoupon.put("couponId",coupon.id);
		// The callback gets the application context, but it keeps the activity so it can hide the
		// loading view and reload the list.
		OKHttp.post(exchanCoupon, "https://shop.example/api/person/exchange/exchangeCoupon" ,new CouponExchangeCallback(owner.activity,MyApp.instance));
	}
}
