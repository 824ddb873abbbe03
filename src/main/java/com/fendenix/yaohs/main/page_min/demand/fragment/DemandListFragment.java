/*
 * Paged list of the user's demand entries, built on BaseListXFragment. requestData asks for 40
 * entries of the given page. DemandListCallback then returns the data or the failure to listView
 * through the static accessors. Rows share one MultiListener bound to this fragment.
 */
package com.fendenix.yaohs.main.page_min.demand.fragment;

import app.listener.MultiListener;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseListXFragment;
import com.fendenix.yaohs.base.XXRootListView;
import com.fendenix.yaohs.base.http.OKHttp;

import java.util.HashMap;

public class DemandListFragment extends BaseListXFragment {
	// List view access for the request callback
	public static XXRootListView getListViewForSuccess(DemandListFragment fragment) {
		return fragment.listView;
	}

	public static XXRootListView getListViewForOther(DemandListFragment fragment) {
		return fragment.listView;
	}

	public static XXRootListView getListViewForError(DemandListFragment fragment) {
		return fragment.listView;
	}

	@Override
	public final BaseQuickAdapter setListAdapter() {
		return shortAdapter(R.layout.item_demand_list,new MultiListener(this,20));
	}

	@Override
	public final View setListEmptyView() {
		return LayoutInflater.from(this.getContext()).inflate(R.layout.layout_base_empty,listView,false);
	}

	@Override
	public final boolean isListLoadMore() {
		return true;
	}

	@Override
	public final void requestData(int i) {
		// The page number goes into both the request and the callback, so the response lands on
		// the page that was asked for. The size of 40 must match the divisor used in
		// DemandListCallback.
		HashMap<String, Object> httpBaseParam = new HashMap<>();
		httpBaseParam.put("pageSize", 40);
		httpBaseParam.put("pageNumber", i);
		OKHttp.get(httpBaseParam, "https://shop.example/api/user/info/myProposal", new DemandListCallback(this,getContext(),i));
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 22 reloads the list; other results are left to the base class.
		if(requestCode == 22){
			if(requestCode == 22) listView.refresh();
		}
	}

	/**
	 * Lets other code reload the list without going through an activity result.
	 */
	public final void refreshList(){
		listView.refresh();
	}
}
