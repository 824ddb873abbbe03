/*
 * Receives the main home data for HomePageFragment and passes it, through a HomeUpdateTask of kind
 * 0, to the fragment container's queue. An error shows the owner's empty view instead. The shared
 * onFinish ends the content fragment's loading and refresh indicators, and it reads
 * contentFragment, which the success path also checks before posting.
 */
package com.fendenix.yaohs.main.page_home.home.z_three_home;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.NewHomeItem;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Callback for the main home-data request.
 */
class HomeDataCallBack extends StringCallBack<HttpRoot<NewHomeItem>>{

    final HomePageFragment owner;

    public HomeDataCallBack(HomePageFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onError(Response<HttpRoot<NewHomeItem>> response) {
        owner.showEmptyView();
    }

    /**
     * Loading and refresh indicators are stopped here on both success and error, so a spinner
     * can't stay stuck. Exceptions are swallowed in case the fragment views have already been torn
     * down.
     */
    @Override
    public void onFinish() {
        // contentFragment is read once into a local, so the null check and the calls below act on
        // the same instance even if the owner's field changes.
        HomeFragment fragment = owner.contentFragment;
        if (fragment != null) {
            try {
                fragment.hideLoadingView();
                SmartRefreshLayout refreshLayout = fragment.refreshLayout;
                if (refreshLayout != null) {
                    // Both load-more and refresh are finished because this callback does not know
                    // which gesture started the request.
                    refreshLayout.finishLoadMore();
                    fragment.refreshLayout.finishRefresh();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<NewHomeItem>> response) {
        NewHomeItem newHomeItem = response.body().content;
        // If the content fragment has gone, the data is dropped.
        if (owner.contentFragment == null) return;
        // HomeUpdateTask kind 0 casts its owner back to this callback, so this object has to be
        // passed, not the fragment.
        owner.fragmentContainer.postDelayed(new HomeUpdateTask(this, 0, newHomeItem), 0);
    }
}
