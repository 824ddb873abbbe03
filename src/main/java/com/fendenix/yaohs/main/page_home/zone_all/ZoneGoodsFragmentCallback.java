package com.fendenix.yaohs.main.page_home.zone_all;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.zone.ZTitleItemBean;
import com.lzy.okgo.model.Response;

import app.util.ListUtils;

import java.util.List;

/**
 * Feeds the tag list into ZoneGoodsFragment: the list is stored in the owner's fragments field and
 * shown in searchView, the first tag is checked, and its tag_id becomes goodsWords.customizedLabel
 * before the goods list refreshes. An empty or missing list changes nothing but the loading view.
 */
class ZoneGoodsFragmentCallback extends StringCallBack<HttpRoot<List<ZTitleItemBean>>> {

    final ZoneGoodsFragment owner;

    public ZoneGoodsFragmentCallback(ZoneGoodsFragment owner, Context context) {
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
        owner.fragments = response.body().content;
        if (!ListUtils.isEmpty(owner.fragments)) {
            owner.searchView.setData(owner.fragments);
            owner.fragments.get(0).isCheck = true;
            // goodsWords is updated and handed to goodsList before refreshLoading, so the first
            // load uses the first tag.
            owner.goodsWords.customizedLabel = owner.fragments.get(0).tag_id;
            owner.goodsList.goodsWords = owner.goodsWords;
            owner.goodsList.refreshLoading();
        }
    }
}
