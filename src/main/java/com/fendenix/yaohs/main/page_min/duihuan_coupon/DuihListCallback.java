/*
 * Fills the exchange list from one response. It shows the user's point balance, writes that
 * balance onto every coupon, and passes the coupons to the list view with page values of 0.
 */
package com.fendenix.yaohs.main.page_min.duihuan_coupon;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageData;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.GdelConpen;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

class DuihListCallback extends StringCallBack<HttpRoot<XPageData<GdelConpen>>> {
	final DuihListView owner;
	public DuihListCallback(DuihListView duihListView, Context context) { super(context); owner = duihListView; }
	@Override
	public void onError(Response<HttpRoot<XPageData<GdelConpen>>> response) {
		owner.hideLoading();
	}

	@Override
	public void onSuccessPerfect(Response<HttpRoot<XPageData<GdelConpen>>> response) {
		owner.hideLoading();
		try {
			if(owner.pointsText != null){
				owner.pointsText.setText(response.body().content.userPoints+"");
			}
			// Every item gets the same balance as my_points, so the row click can compare the cost
			// against it without another request.
			for(int i=0;i<response.body().content.data.size();i++){
				response.body().content.data.get(i).my_points = response.body().content.userPoints;
			}
			owner.simpleRequestData(response.body().content.data,0,0);
		} catch (Exception e){
			owner.simpleRequestData(new ArrayList(),0,0);
		}
	}
}
