/*
 * Shows a paged list of goods sales statistics, with pull-to-refresh and load-more both turned on.
 * It uses a MultiItemAdapter with item type 22 on the re_xliang_item layout. For each page,
 * httpRequestData builds GET parameters from searchBean and sends them through OKHttp. It then
 * hands the returned rows and page numbers to simpleRequestData and hides the loading state when
 * the request finishes.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.xiaoliang_ywy.view;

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
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.bean.ywy.XiaoliangBean;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class XliangLitsView extends BaseLitsViewGroup {

    public XliangLitsView(Context context) {
        super(context);
    }

    public XliangLitsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XliangLitsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        // The list starts empty, and rows arrive only through simpleRequestData after a successful
        // request.
        return new MultiItemAdapter(R.layout.re_xliang_item, 22, new ArrayList());
    }

    /**
     * The owning activity sets this field. It stays null until then, which httpRequestData
     * handles.
     */
    public PostSearchBean searchBean;

    /**
     * i is the page to fetch. It is written to searchBean.page and also sent as the pageNumber
     * parameter, so the bean always records the last page requested.
     */
    @Override
    public final void httpRequestData(int i) {
        // If no bean was assigned, a new one is made so the request still goes out with a fresh
        // bean's field values instead of failing on null.
        if (searchBean==null) {
            searchBean=new PostSearchBean();
        }
        HashMap params = new HashMap<>();
        params.put("start", searchBean.start_time);
        params.put("end", searchBean.end_time);
        params.put("keyword", searchBean.edt_string);
        params.put("sortOrder", searchBean.sortOrder);
        params.put("sortField", searchBean.sortField);
        params.put("pageSize", searchBean.page_size);
        searchBean.page = i;
        params.put("pageNumber", i);
        OKHttp.get(params, "https://shop.example/api/salesman/center/goods_sale_statistics", new StringCallBack<HttpRoot<XPageData<XiaoliangBean>>>(MyApp.appContext) {

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<XiaoliangBean>>> response) {
                // The response content carries the row list together with the current and last
                // page numbers, and all three are passed on in one call.
                simpleRequestData(response.body().content.data,
                        response.body().content.current_page,
                        response.body().content.last_page);
            }

            @Override
            public void onFinish() {
                // Loading is hidden in onFinish, apart from the success path, so it is cleared
                // when the request ends whatever the result.
                hideLoading();
            }
        });
    }
}
