/*
 * Splits one HomeXItem response across seven section views of HomeContentFragment, feeding each
 * view one field of the content. Error and finish do nothing, so the sections keep their old data
 * when a request fails.
 */
package com.fendenix.yaohs.main.page_home.home.z_tow_home;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.HomeXItem;
import com.lzy.okgo.model.Response;

class HomeXItemCallBack extends StringCallBack<HttpRoot<HomeXItem>> {

    public HomeXItemCallBack(HomeContentFragment o, Context ctx) {
        super(ctx); owner = o;
    }

    final HomeContentFragment owner;

    @Override
    public void onSuccessPerfect(Response<HttpRoot<HomeXItem>> response) {
        final HomeXItem content = response.body().content;
        // If any setData call throws, the views after it are not updated.
        owner.msView.setData(content.flashSaleData);
        owner.msxView.setData(content.specialFlash);
        owner.actView.setData(content.promotional);
        owner.huangouView.setData(content.buyGift);
        owner.groupView.setData(content.groupPurchaseData);
        owner.zxView.setData(content.jingpinProduct);
        owner.bpView.setData(content.hotProduct);
    }

    @Override
    public void onError(Response<HttpRoot<HomeXItem>> response) {

    }

    @Override
    public void onFinish() {

    }
}
