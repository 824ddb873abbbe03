/*
 * Paged, refreshable goods list filtered by a GoodsWords set through setData or setWordsData. Each
 * page takes two requests. httpRequestData posts the filter and page number to a search call that
 * returns goods ids plus paging; requestData then posts those ids to fetch full Goods records and
 * passes them, with the search reply's paging, to simpleRequestData. Loading and empty state are
 * driven through the inherited refreshLoading, setIsAllEmpty, hideLoading and simpleRequestData.
 */
package com.fendenix.yaohs.main.page_home.home.more;

import android.content.Context;
import android.util.AttributeSet;

import app.adapter.MultiItemAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.base.http.post.PostClass;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.common.HomeNav;
import com.fendenix.yaohs.bean.common.ListGoodsKey;
import com.fendenix.yaohs.bean.common.PostGoods;
import com.fendenix.yaohs.bean.goods.Goods;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MoreListView extends BaseLitsViewGroup {


    public MoreListView(Context context) {
        super(context);
    }

    public MoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final int setHeander_color() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    /**
     * Search filter used by every request; it stays null until setData or setWordsData runs.
     */
    public GoodsWords words;

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new MultiItemAdapter(R.layout.re_goods_list, 24, new ArrayList());
    }


    @Override
    public final void httpRequestData(int pageNumber) {
        // PostClass.post_onCondition builds the search body from the page number it is given and
        // the current words.
        OKHttp.post(PostClass.post_onCondition(pageNumber, words), "https://mall.shop.example/api/goods/search/onCondition",
                new StringCallBack<HttpRoot<ListGoodsKey>>(MyApp.instance) {
                    @Override
                    public void onError(Response<HttpRoot<ListGoodsKey>> response) {
                        setIsAllEmpty(true);
                        hideLoading();
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<ListGoodsKey>> response) {
                        // A missing response, body or content is treated like an empty result: the
                        // list is marked empty and loading stops without a second request.
                        if (response == null || response.body() == null || response.body().content == null) {
                            setIsAllEmpty(true);
                            hideLoading();
                            return;
                        }
                        ListGoodsKey content = response.body().content;
                        // An empty id list also ends here, so the goods-info call is only made
                        // when there is at least one id.
                        if (content.getList() == null || content.getList().isEmpty()) {
                            setIsAllEmpty(true);
                            hideLoading();
                            return;
                        }
                        //接口1
                        requestData(content.getList(), content.pageNumber, content.totalPage);

                    }
                });
    }

    /**
     * Ids are turned into strings in the order the search returned them. pageNumber and totalPage
     * come from the search reply, because the goods-info reply carries only the list.
     */
    private void requestData(List<ListGoodsKey.Item> item, int pageNumber, int totalPage) {
        ArrayList<String> listGoodsId = new ArrayList<String>();
        for (ListGoodsKey.Item dataBean : item) {
            listGoodsId.add(String.valueOf(dataBean.getGoodsId()));
        }

        //接口2
        PostGoods postGoods = new PostGoods();
        postGoods.goodsIdList = listGoodsId;

        // The id list is wrapped in PostGoods and sent as a JSON string body.
        String postJson = JSONTools.toJSON(postGoods);

        OKHttp.post(postJson, "https://mall.shop.example/api/goods/goodsInfo/list",
                new StringCallBack<HttpRoot<List<Goods>>>(MyApp.instance) {
                    @Override
                    public void onError(Response<HttpRoot<List<Goods>>> response) {
                        // In this second call hideLoading runs from onFinish for every outcome,
                        // whereas the search call stops loading itself on each failure path.
                        setIsAllEmpty(true);
                        ToastUtils.show(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<List<Goods>>> response) {
                        // The empty flag is cleared before the goods and the search paging are
                        // handed to simpleRequestData.
                        setIsAllEmpty(false);
                        List<Goods> content = response.body().content;
                        simpleRequestData(content, pageNumber, totalPage);
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                });
    }

    public void setData(HomeNav nav) {
        // A fresh GoodsWords each time, so no filter from an earlier nav carries over.
        words = new GoodsWords();
        // TYPE 0 filters by PACKAGE_ID as customizedLabel; any other TYPE filters by CATEGORY_ID
        // as newCategoryLabelId.
        if (nav.TYPE == 0) {
            words.customizedLabel = nav.PACKAGE_ID;
        } else {
            words.newCategoryLabelId = nav.CATEGORY_ID;
        }
        refreshLoading();
    }

    public void setWordsData(GoodsWords words) {
        // words is replaced before refreshLoading, so the reload sends the new filter.
        this.words = words;
        refreshLoading();
    }
}
