/*
 * Spreads one combined home reply across seven HomeFragment section views, each getting its own
 * field of the HomeXItem. Errors and finish are ignored, so failed requests keep the sections as
 * they were.
 */
package com.fendenix.yaohs.main.page_home.home.z_three_home;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.HomeXItem;
import com.lzy.okgo.model.Response;

class HomeXItemCallBack extends StringCallBack<HttpRoot<HomeXItem>>{

    /**
     * The fragment must already hold all seven section views when a reply arrives.
     */
    final HomeFragment owner;

    public HomeXItemCallBack(HomeFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    /**
     * One response fills seven sections. If content is null, the first setter throws and none of
     * the sections update.
     */
    @Override
    public void onSuccessPerfect(Response<HttpRoot<HomeXItem>> response) {
        // Sections are filled in this order, so if one setData call throws, the sections after it
        // keep their old data.
        HomeXItem xItem = response.body().content;
        owner.msView.setData(xItem.flashSaleData);
        owner.xMsView.setData(xItem.specialFlash);
        owner.huangouView.setData(xItem.buyGift);
        owner.actView.setData(xItem.promotional);
        owner.groupView.setData(xItem.groupPurchaseData);
        owner.zxView.setData(xItem.jingpinProduct);
        owner.bpView.setData(xItem.hotProduct);
    }

    @Override
    public void onError(Response<HttpRoot<HomeXItem>> response) {
    }

    @Override
    public void onFinish() {
    }
}
