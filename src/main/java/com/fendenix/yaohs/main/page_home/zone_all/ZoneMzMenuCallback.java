/*
 * Loads the title menu of ZoneMzGoodsFragment and starts its goods list. The reply is stored in
 * the fragment's menus and passed to its searchView, and the first title is checked. Its url then
 * becomes goodsWords.spwName before the goods list view refreshes. Errors only hide the loading
 * view, and non-success results fall to the base class's onSuccessOther.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.zone.ZTitleItemBean;
import com.lzy.okgo.model.Response;

import java.util.List;

import app.util.ListUtils;

/**
 * Callback for the title list of the MZ goods page; the first title becomes the checked tab and
 * drives the first goods load.
 */
class ZoneMzMenuCallback extends StringCallBack<HttpRoot<List<ZTitleItemBean>>> {
    final ZoneMzGoodsFragment outer;

    public ZoneMzMenuCallback(ZoneMzGoodsFragment outer, Context context) {
        super(context);
        this.outer = outer;
    }

    @Override
    public void onError(Response<HttpRoot<List<ZTitleItemBean>>> response) {
        outer.hideLoadingView();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<ZTitleItemBean>>> response) {
        outer.hideLoadingView();
        // Assigned even when null or empty, so every successful reply replaces whatever menus held
        // before.
        outer.menus = response.body().content;
        // On an empty or missing list nothing is shown and the goods list is never loaded.
        if (!ListUtils.isEmpty(outer.menus)) {
            outer.searchView.setData(outer.menus);
            // The first title is marked checked so it shows as the selected tab.
            outer.menus.get(0).isCheck = true;

            // The goods list filters by the first title's url, so it must be set before
            // refreshLoading runs.
            outer.goodsWords.spwName = outer.menus.get(0).url;
            outer.goodsListView.goodsWords = outer.goodsWords;
            outer.goodsListView.refreshLoading();
        }
    }
}
