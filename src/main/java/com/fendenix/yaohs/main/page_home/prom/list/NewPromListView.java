/*
 * A refreshable, paged goods list for one promotion page type. setData stores the page type and
 * starts a reload through the base class. httpRequestData then posts a goods query for the
 * requested page with that page type and a fixed column type, and either hands the result to the
 * base class or marks the list empty. Items are shown by a MultiTypeItemAdapter built with the
 * goods item layout.
 */
package com.fendenix.yaohs.main.page_home.prom.list;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.base.http.bean.XPageList;
import com.fendenix.yaohs.main.page_home.new_person.MultiTypeItemAdapter;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 包含刷新的RecycleView
 */

public class NewPromListView extends BaseLitsViewGroup {

    /**
     * Must be set through setData before a request, or the query is sent with a null page type.
     */
    public String pageType;

    public NewPromListView(Context context) {
        super(context);
    }

    public NewPromListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewPromListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new MultiTypeItemAdapter(R.layout.re_goods_list, 2, new ArrayList<>());
    }

    public void setData(String pageType) {
        // Set before refreshLoading so any request that call starts carries the new page type.
        this.pageType = pageType;
        refreshLoading();
    }

    @Override
    public final void httpRequestData(int pagePosition) {
        // Captured so the anonymous callback can call the base-class methods on this view.
        final NewPromListView target = this;
        HashMap params = new HashMap();
        CommonHelper.putTwoEntries(40, params, "pageSize", pagePosition, "pageNumber");
        params.put("columnType", 9);
        params.put("pageType", pageType);
        params.put("keywords", "");
        OKHttp.post(params, "https://shop.example/api/goods/goodsInfo/listGoods", new StringCallBack<HttpRoot<XPageList<Goods>>>(MyApp.instance) {
            @Override
            public void onError(Response<HttpRoot<XPageList<Goods>>> response) {
                hideLoading();
                // Any failed request marks the whole list empty.
                target.setIsAllEmpty(true);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<XPageList<Goods>>> response) {
                // A response that arrives but is not a full success is treated the same as an
                // error.
                target.setIsAllEmpty(true);
                hideLoading();
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageList<Goods>>> response) {
                // The server's own page number and total page count go to simpleRequestData along
                // with the goods, instead of the requested pagePosition.
                target.simpleRequestData(response.body().content.list, response.body().content.pageNumber, response.body().content.totalPage);
                hideLoading();
            }
        });
    }

}
