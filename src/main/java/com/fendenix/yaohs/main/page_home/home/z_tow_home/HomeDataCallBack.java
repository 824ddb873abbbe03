/*
 * Loads the main home data for MainHomeFragment. On success the NewHomeItem goes to a DeferredTask
 * of type 0 posted on statePager, unless the content fragment is null. On error the owner's empty
 * view is shown. onFinish hides the fragment's loading view and ends any refresh or load-more on
 * its refresh layout.
 */
package com.fendenix.yaohs.main.page_home.home.z_tow_home;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.NewHomeItem;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

class HomeDataCallBack extends StringCallBack<HttpRoot<NewHomeItem>> {

    public HomeDataCallBack(MainHomeFragment o,Context ctx) {
        super(ctx); owner = o;
    }

    final MainHomeFragment owner;

    @Override
    public void onError(Response<HttpRoot<NewHomeItem>> response) {
        owner.showEmptyView();
    }

    @Override
    public void onFinish() {
        HomeContentFragment f=owner.contentFragment;
        if (f != null) {
            // Any exception is caught and dropped, so a throw from hideLoadingView also skips
            // ending the refresh.
            try {
                f.hideLoadingView();
                SmartRefreshLayout refreshLayout = f.refreshLayout;
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    f.refreshLayout.finishRefresh();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<NewHomeItem>> response) {
        NewHomeItem content = response.body().content;
        MainHomeFragment o=owner;
        if (o.contentFragment == null)
            return;
        // A zero delay still queues the task on statePager's message queue, so binding happens
        // after this callback returns.
        o.statePager.postDelayed(new DeferredTask(this,content,0), 0);
    }
}
