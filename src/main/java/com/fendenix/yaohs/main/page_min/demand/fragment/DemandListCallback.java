/*
 * Holds the page number of one demand-list request and reports the outcome to the fragment's list
 * view, so errors and data are applied to the page that was requested.
 */
package com.fendenix.yaohs.main.page_min.demand.fragment;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.JpfPageResult;
import com.fendenix.yaohs.bean.common.DemandData;
import com.lzy.okgo.model.Response;

import toast.ToastHelper;

import java.util.List;

class DemandListCallback extends StringCallBack<HttpRoot<JpfPageResult<DemandData>>> {
	final DemandListFragment owner;
	final int page;
	public DemandListCallback(DemandListFragment owner,Context context, int page) { super(context); this.owner = owner; this.page = page; }
	@Override
	public void onError(Response<HttpRoot<JpfPageResult<DemandData>>> response) {
		DemandListFragment.getListViewForError(owner).simpleRequestError(page);
		ToastHelper.show("商品数据加载失败，请检查网络是否通畅");
	}

	/**
	 * A response that is not fully successful marks the page as failed, the same as a network
	 * error, but shows no toast.
	 */
	@Override
	public void onSuccessOther(Response<HttpRoot<JpfPageResult<DemandData>>> response) {
		DemandListFragment.getListViewForOther(owner).simpleRequestError(page);
	}

	@Override
	public void onSuccessPerfect(Response<HttpRoot<JpfPageResult<DemandData>>> response) {
		List<DemandData> list = response.body().content.getData();
		// Page count is the total divided by the page size of 40 sent in requestData, rounded up.
		// A total of 85 gives 2.125, so 3 pages.
		int pageCount = (int) Math.ceil(response.body().content.getTotal()/40.0);
		// A total of 0 rounds to 0 pages; the list is still given 1.
		if(pageCount < 1) pageCount = 1;
		DemandListFragment.getListViewForSuccess(owner).simpleRequestData(list,page,pageCount);
	}
}
