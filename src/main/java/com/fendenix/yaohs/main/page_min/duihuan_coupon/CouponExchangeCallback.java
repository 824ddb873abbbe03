/*
 * Completes a coupon exchange request started by CouponExchangeClickListener. Every outcome hides
 * the loading view that the click showed.
 */
package com.fendenix.yaohs.main.page_min.duihuan_coupon;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import java.util.List;

import toast.ToastUtils;

class CouponExchangeCallback extends StringCallBack<HttpRoot<List<Object>>>{
	final DuihuanCouponActivity owner;
	public CouponExchangeCallback(DuihuanCouponActivity activity, Context mContext) { super(mContext); this.owner = activity; }
	@Override
	public void onError(Response<HttpRoot<List<Object>>> response) {
		owner.hideLoadingView();
	}

	@Override
	public void onSuccessOther(Response<HttpRoot<List<Object>>> response) {
		owner.hideLoadingView();
		owner.listView.refresh();//刷新列表
		ToastUtils.show(response.body().message);
	}

	@Override
	public void onSuccessPerfect(Response<HttpRoot<List<Object>>> response) {
		owner.hideLoadingView();
		owner.listView.refresh();//刷新列表

		ToastUtils.show("兑换成功");
	}
}
