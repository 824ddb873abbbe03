/*
 * Splits one HomeXItem reply across seven section views of the home tab fragment, each view
 * receiving its own field. Errors change nothing.
 */
package com.fendenix.yaohs.main.page_home.home.z_one_home;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.HomeXItem;
import com.lzy.okgo.model.Response;

/**
 * Fills each home section from one response; each view's setData decides whether it is shown.
 */
class HomeXItemCallBack extends StringCallBack<HttpRoot<HomeXItem>> {
    final XNewHomeFragment fragment;

    public HomeXItemCallBack(XNewHomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<HttpRoot<HomeXItem>> response) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<HomeXItem>> response) {
        // Each view receives its field as it is, so a null field is passed on for that view to
        // handle. If one call throws, the sections after it are not filled.
        HomeXItem item = response.body().content;
        fragment.msView.setData(item.flashSaleData);
        fragment.xMsView.setData(item.specialFlash);
        fragment.huangouView.setData(item.buyGift);
        fragment.actView.setData(item.promotional);
        fragment.groupView.setData(item.groupPurchaseData);
        fragment.zxView.setData(item.jingpinProduct);
        fragment.bpView.setData(item.hotProduct);
    }
}
