/*
 * Loads the title menu of ZoneTjGoodsFragment into its items field and starts its goods list. The
 * titles go to searchView and the first is checked. Its url becomes goodsWords.spwName before
 * goodsList refreshes. Errors only hide the loading view, and non-success results fall to the base
 * class's onSuccessOther.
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
 * Callback for the TJ goods page titles; it mirrors the MZ version but stores into items.
 */
class ZoneTjMenuCallback extends StringCallBack<HttpRoot<List<ZTitleItemBean>>> {
    final ZoneTjGoodsFragment outer;

    public ZoneTjMenuCallback(ZoneTjGoodsFragment outer, Context context) {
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
        // Replaced on every successful reply, even by null or an empty list.
        outer.items = response.body().content;
        // With an empty list the goods list keeps its previous filter and is not reloaded.
        if (!ListUtils.isEmpty(outer.items)) {
            outer.searchView.setData(outer.items);
            // The first item is checked so it shows as the selected title.
            outer.items.get(0).isCheck = true;

            // The first item's url becomes the goods filter before the first load.
            outer.goodsWords.spwName = outer.items.get(0).url;
            outer.goodsList.goodsWords = outer.goodsWords;
            outer.goodsList.refreshLoading();
        }
    }
}
