/*
 * Paged list of gift goods built on BaseLitsViewGroup. setAdapter supplies a MultiItemAdapter
 * built with the re_zhp_item layout and type 7. httpRequestData fetches gifts filtered by the
 * keywords in goodsWords. Loading starts only when setData receives non-null words. Each response
 * either feeds its data and page bounds to simpleRequestData or marks the list as empty, and the
 * loader is hidden when the request ends.
 */
package com.fendenix.yaohs.main.page_cart.cart_view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageData;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.cart_bean.CartZhepBean;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.lzy.okgo.model.Response;
import app.adapter.MultiItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @description 赠品列表
 */
public class CartZhenpinListView extends BaseLitsViewGroup {
    /**
     * Must be set through setData before any request, since httpRequestData reads keyWords without
     * a null check.
     */
    public GoodsWords goodsWords;

//==============================================================================================================================

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new MultiItemAdapter(R.layout.re_zhp_item,7,new ArrayList<>());
    }

    @Override
    public final void httpRequestData(final int pageNumber) {
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("keywords",goodsWords.keyWords);
        stringMap.put("pageSize",100);
        stringMap.put("pageNumber",1);
        OKHttp.get(stringMap, "https://shop.example/api/salesman/goods/giftList", new StringCallBack<HttpRoot<XPageData<CartZhepBean>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<CartZhepBean>>> response) {
                // A body with content counts as data even if its list is empty; a missing body or
                // content shows the empty state.
                if (response.body() != null && response.body().content != null){
                    setIsAllEmpty(false);
                    simpleRequestData(response.body().content.data,response.body().content.current_page,response.body().content.last_page);
                }else {
                    setIsAllEmpty(true);
                }
            }

            // Non-success replies and errors both show the empty state, like a missing body.
            @Override
            public void onSuccessOther(Response<HttpRoot<XPageData<CartZhepBean>>> response) {
                setIsAllEmpty(true);
            }

            @Override
            public void onError(Response<HttpRoot<XPageData<CartZhepBean>>> response) {
                setIsAllEmpty(true);
            }

            // Runs after every outcome, so the loader is hidden whether the request succeeded or
            // failed.
            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    public void setData(GoodsWords goodsWords){
        this.goodsWords = goodsWords;
        // A null argument stores null without triggering a reload.
        if (goodsWords != null){
            refreshLoading();
        }
    }

//==============================================================================================================================

    public CartZhenpinListView(Context context) { super(context); }

    public CartZhenpinListView(Context context, AttributeSet attrs) { super(context, attrs); }

    public CartZhenpinListView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

}
