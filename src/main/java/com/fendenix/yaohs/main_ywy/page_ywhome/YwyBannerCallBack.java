/*
 * Applies the banner response to the fragment's banner view; other outcomes do nothing. onFinish
 * hides the fragment's loading view whatever the result.
 */
package com.fendenix.yaohs.main_ywy.page_ywhome;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.ywy.YwyHomeRoot;
import com.lzy.okgo.model.Response;

class YwyBannerCallBack extends StringCallBack<HttpRoot<YwyHomeRoot>> {

    final YwyHomeFragment fragment;
    public YwyBannerCallBack(YwyHomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<YwyHomeRoot>> response) {
        // 34/100.0 is computed in floating point and gives 0.34; written as 34/100 it would be
        // integer division and give 0.
        fragment.bannerView.setData(response.body().content.banner.item,34/100.0);
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<YwyHomeRoot>> response) {

    }

    @Override
    public void onFinish() {
        fragment.hideLoadingView();
    }
}
