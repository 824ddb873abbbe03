/*
 * Receives the main home item for HomeFragment and defers its binding to a HomeTaskRunnable posted
 * on the fragment's pager. Errors show the fragment's empty view. onFinish then clears the loading
 * view and both refresh indicators of homeTabFragment, the shared field that every path checks for
 * null.
 */
package com.fendenix.yaohs.main.page_home.home.z_one_home;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.NewHomeItem;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Loads the home page item and then builds tabs and header through HomeTaskRunnable.
 */
class HomeDataCallBack extends StringCallBack<HttpRoot<NewHomeItem>> {
    final HomeFragment fragment;

    public HomeDataCallBack(HomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<HttpRoot<NewHomeItem>> response) {
        fragment.showEmptyView();
    }

    /**
     * Runs after success or error, so loading and refresh indicators are always cleared; failures
     * here are swallowed.
     */
    @Override
    public void onFinish() {
        // Read once into a local so that the null check and the later calls all use the same
        // instance.
        XNewHomeFragment homeTabFragment = fragment.homeTabFragment;
        if (homeTabFragment != null) {
            try {
                homeTabFragment.hideLoadingView();
                SmartRefreshLayout refreshLayout = homeTabFragment.refreshLayout;
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    // Both load-more and refresh are finished because this callback does not track
                    // which gesture started the request.
                    homeTabFragment.refreshLayout.finishRefresh();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<NewHomeItem>> response) {
        // The item is read before the null check but is used only once homeTabFragment exists; the
        // runnable gets this callback, which is how it reaches the fragment.
        NewHomeItem item = response.body().content;
        // Without the home tab fragment there is nothing to bind the item to.
        if (fragment.homeTabFragment == null) {
            return;
        }
        // A zero delay still defers the work to a later pass of the pager's message queue.
        fragment.pager.postDelayed(new HomeTaskRunnable(this, item, 0), 0);
    }
}
