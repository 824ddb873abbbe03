/*
 * Turns the "pointsCoupon" entry of the ad-page response into banner items and passes them to the
 * activity's banner view. Exceptions are either logged or dropped, and a failed request changes
 * nothing.
 */
package com.fendenix.yaohs.main.page_min.duihuan_coupon;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.HomeUnit;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class PointsBannerCallback extends StringCallBack<HttpRoot<HashMap<String, HomeUnit>>> {
	final DuihuanCouponActivity owner;
	public PointsBannerCallback(DuihuanCouponActivity activity,Context context) {
		super(context);
		owner = activity;
	}
	@Override
	public void onSuccessPerfect(Response<HttpRoot<HashMap<String, HomeUnit>>> response) {
		try {
			HomeUnit unit = response.body().content.get("pointsCoupon");
			List<HomeBanner> banners = new ArrayList<>();
			// A null unit or a failed conversion ends the loop, but the banners converted so far
			// are still set. For example, with three items where the second fails, only the first
			// is shown. A null unit gives an empty list.
			try {
				for (int i = 0; i < unit.getItems().size(); i++) {
					banners.add(JSONTools.modelAconvertoB(unit.getItems().get(i), HomeBanner.class));
				}
			} catch (Exception e){}
			// 0.31 is the ratio handed to setData along with the list.
			owner.bannerView.setData(banners,0.31);
		} catch (Exception e){
			LogUtils.e(e);
		}
	}

	/**
	 * Left empty, so a failed request leaves the banner as it was.
	 */
	@Override
	public void onError(Response<HttpRoot<HashMap<String, HomeUnit>>> response) {
		
	}

}
