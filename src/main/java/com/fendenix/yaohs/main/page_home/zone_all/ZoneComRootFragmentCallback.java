package com.fendenix.yaohs.main.page_home.zone_all;

import android.content.Context;
import android.view.View;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.zone.ZTitleItemBean;
import com.lzy.okgo.model.Response;

import app.util.ListUtils;

import java.util.List;

/**
 * Loads ZoneComRootFragment's tab items, marks one as checked and opens it through selectTab. An
 * empty or missing list only hides the loading view and keeps the items already shown.
 */
class ZoneComRootFragmentCallback extends StringCallBack<HttpRoot<List<ZTitleItemBean>>> {

    final ZoneComRootFragment owner;

    public ZoneComRootFragmentCallback(ZoneComRootFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onError(Response<HttpRoot<List<ZTitleItemBean>>> response) {
        owner.hideLoadingView();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<ZTitleItemBean>>> response) {
        owner.hideLoadingView();
        List<ZTitleItemBean> items = response.body().content;

        if (ListUtils.isEmpty(items)) {
            return;
        }
        owner.items = items;
        owner.adapter.setNewData(items);
        owner.recyclerView.setVisibility(ListUtils.isEmpty(owner.items) ? View.GONE : View.VISIBLE);

        int defaultIndex = 0;

        // The default tab is the item whose id equals the bean's sonId, else the first; e.g. sonId
        // 7 with item ids 3, 7, 9 picks index 1, and sonId 8 keeps index 0.
        if (owner.bean != null && owner.bean.sonId != 0) {
            for (int i = 0; i < owner.items.size(); i++) {
                if (owner.items.get(i).id == owner.bean.sonId) {
                    defaultIndex = i;
                    break;
                }
            }
        }
        // Exactly one item ends up checked, so the adapter highlights a single tab after the
        // notify below.
        for (int i = 0; i < owner.items.size(); i++) {
            owner.items.get(i).isCheck = i == defaultIndex;
        }
        ZoneComRootFragment.selectTab(owner, owner.items.get(defaultIndex));
        owner.adapter.notifyDataSetChanged();
    }
}
