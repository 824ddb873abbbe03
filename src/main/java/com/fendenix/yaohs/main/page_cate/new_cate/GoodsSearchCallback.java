/*
 * Runs the first of the two requests behind a goods page in the category list. The search reply
 * gives goods keys and paging numbers. The ids are gathered into a PostGoods along with the list
 * view's current goodsWords filters and posted, and a GoodsInfoListCallback then finishes the
 * page. Loading is ended here only when the chain stops; otherwise the second callback's onFinish
 * ends it.
 */
package com.fendenix.yaohs.main.page_cate.new_cate;

import android.content.Context;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.ListGoodsKey;
import com.fendenix.yaohs.bean.common.PostGoods;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * First step of a page load: turns the search result into a goods-id list and requests the
 * details.
 */
class GoodsSearchCallback extends StringCallBack<HttpRoot<ListGoodsKey>> {
    final NCateRightListView outer;

    public GoodsSearchCallback(NCateRightListView rightListView, Context context) {
        super(context);
        this.outer = rightListView;
    }

    @Override
    public void onError(Response<HttpRoot<ListGoodsKey>> response) {
        this.outer.setIsAllEmpty(true);
        // An error ends the chain here, so loading is hidden now because no later callback will do
        // it.
        this.outer.hideLoading();
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<ListGoodsKey>> response) {
        ListGoodsKey content = response.body().content;
        // A missing body or list counts as empty and ends loading here, because no second request
        // follows.
        if (content == null || content.getList() == null) {
            this.outer.setIsAllEmpty(true);
            this.outer.hideLoading();
            return;
        }
        NCateRightListView rightListView = this.outer;
        List<ListGoodsKey.Item> list = content.getList();
        // Page numbers are passed to the detail callback so paging is applied once the details
        // arrive.
        int pageNumber = content.pageNumber;
        int totalPage = content.totalPage;
        rightListView.getClass();
        ArrayList<String> goodsIds = new ArrayList<>();
        // An empty list still sends the detail request, carrying an empty id list.
        for (ListGoodsKey.Item item : list) {
            // Ids are turned into strings in the order of the search reply; for example, ids 12
            // and 40 become "12" and "40".
            goodsIds.add(String.valueOf(item.getGoodsId()));
        }
        PostGoods postGoods = new PostGoods();
        postGoods.goodsIdList = goodsIds;
        // columnType and customizedLabel come from the current query, which must still be set.
        postGoods.columnType = rightListView.goodsWords.columnType;
        postGoods.customizedLabel = rightListView.goodsWords.customizedLabel;
        // The detail callback is built with the application context rather than the view's, and it
        // carries the paging numbers read above.
        OKHttp.post(JSONTools.toJSON(postGoods), "https://mall.example/api/goods/goodsInfo/list", new GoodsInfoListCallback(this.outer, MyApp.instance, pageNumber, totalPage));
    }
}
