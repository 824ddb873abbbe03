/*
 * A refreshable, pageable goods list that loads each page in two requests. The first request
 * searches with the stored GoodsWords and gets back item ids plus paging numbers. The second
 * request fetches full goods for those ids and passes them to simpleRequestData, together with the
 * paging numbers from the first request. The goodsWords field is used by both requests, so it must
 * be set through setData before any load runs.
 */
package com.fendenix.yaohs.main.page_home.show_goods;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.post.PostClass;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.common.ListGoodsKey;
import com.fendenix.yaohs.bean.common.PostGoods;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.main.page_home.new_person.MultiTypeItemAdapter;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowListView extends BaseLitsViewGroup{

    public GoodsWords goodsWords;

    public ShowListView(Context context) {
        super(context);
    }

    public ShowListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null argument replaces the stored words with null and starts no load; a non-null one
     * starts a fresh first-page load.
     */
    public void setData(GoodsWords searchWords) {
        this.goodsWords = searchWords;
        if (this.goodsWords != null){
            refreshLoading();
        }
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        BaseQuickAdapter adapter = new MultiTypeItemAdapter(
                R.layout.re_show_goods,
                3,
                new ArrayList<>());
        return adapter;
    }

    @Override
    public final void httpRequestData(int page) {

        // The request body comes from the page number and the stored words, so goodsWords must be
        // non-null here.
        String post = PostClass.post_onCondition(page, goodsWords);

        OKHttp.post(post, "https://mall.shop.example/api/goods/search/onCondition", new StringCallBack<HttpRoot<ListGoodsKey>>(MyApp.instance) {

            // The first request failed, so the second one never starts and its onFinish never
            // runs; this path has to hide the loading state itself.
            @Override
            public void onError(Response<HttpRoot<ListGoodsKey>> response) {
                ShowListView.this.setIsAllEmpty(true);
                ShowListView.this.hideLoading();
                ToastUtils.show(response.getException().getMessage());
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<ListGoodsKey>> response) {
                // pageNumber and totalPage come from the search result and are carried into the
                // second request, so paging follows the search, not the goods info response.
                ListGoodsKey listGoods = response.body().content;
                simpleListGoods(listGoods.getList(), listGoods.pageNumber, listGoods.totalPage);
            }
        });
    }

    /**
     * 商品列表 转换 商品id列表
     */
    private void simpleListGoods(List<ListGoodsKey.Item> list, int pageNumber, int totalPage) {
        // Ids are turned into strings in search order. An empty result still sends the second
        // request, with an empty id list.
        ArrayList<String> strings = new ArrayList<>();
        for (ListGoodsKey.Item item : list) {
            strings.add(String.valueOf(item.getGoodsId()));
        }
        
        PostGoods postGoods = new PostGoods();
        postGoods.goodsIdList = strings;

        // The column type and label are copied from the same words used for the search, so both
        // requests work in the same context.
        postGoods.columnType = goodsWords.columnType;
        postGoods.customizedLabel = goodsWords.customizedLabel;


        String post = JSONTools.toJSON(postGoods);

        OKHttp.post(post, "https://mall.shop.example/api/goods/goodsInfo/list", new StringCallBack<HttpRoot<List<Goods>>>(MyApp.instance) {

            // Loading is hidden here once the second request ends, which closes the two-step load.
            @Override
            public void onFinish() {
                ShowListView.this.hideLoading();
            }
            @Override
            public void onError(Response<HttpRoot<List<Goods>>> response) {
                ShowListView.this.setIsAllEmpty(true);
                ToastUtils.show(response.getException().getMessage());
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<Goods>>> response) {
                // The empty flag is cleared before the goods are handed on, even if the returned
                // list has no items.
                ShowListView.this.setIsAllEmpty(false);

                List<Goods> goods = response.body().content;

                ShowListView.this.simpleRequestData(goods, pageNumber, totalPage);
            }
        });
    }
}
