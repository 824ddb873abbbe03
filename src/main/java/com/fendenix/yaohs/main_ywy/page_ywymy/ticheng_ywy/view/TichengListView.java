/*
 * Loads goods commission rows page by page, with pull-to-refresh and load-more both turned on.
 * httpRequestData builds GET parameters from searchBean and the page index, then calls the
 * commission endpoint. On success, it passes the rows and the page numbers to the base group's
 * simpleRequestData. On a non-success reply it shows the server message as a toast. The loading
 * indicator is hidden in onFinish.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.ticheng_ywy.view;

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
import com.fendenix.yaohs.bean.ywy.TichengBean;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class TichengListView extends BaseLitsViewGroup {
    
    /**
     * Shared with TichengActivity through initData; if it is still null when a request starts, a
     * default bean is made instead.
     */
    public PostSearchBean searchBean;
    
    public TichengListView(Context context) {
        super(context);
    }
    
    public TichengListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public TichengListView(Context context, AttributeSet attrs, int defStyleAttr) {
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
    public final void httpRequestData(int pageIndex) {
        if (searchBean == null) {
            searchBean = new PostSearchBean();
        }
        HashMap map = new HashMap();
        // Records the requested page on the bean, then sends it as page. For example, load-more
        // with index 2 sends page 2 and page_size from the bean.
        searchBean.page = pageIndex;
        map.put("page", pageIndex);
        map.put("page_size", searchBean.page_size);
        // These fields differ from the statistics request: goods_name replaces keyword, and
        // sorting is sent as number_sort and total_sort instead of sortField and sortOrder.
        map.put("goods_name", searchBean.goods_name);
        map.put("lable", searchBean.lable);
        map.put("number_sort", searchBean.number_sort);
        map.put("total_sort", searchBean.total_sort);
        OKHttp.get(map, "https://shop.example/api/salesman/commissionGoods", new StringCallBack<HttpRoot<XPageData<TichengBean>>>(MyApp.instance) {
            
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<TichengBean>>> response) {
                // The rows come from content.data, and current_page and last_page are passed along
                // for the base group's paging.
                simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.last_page);
                
            }
            
            @Override
            public void onSuccessOther(Response<HttpRoot<XPageData<TichengBean>>> response) {
                // For a reply the callback does not treat as success, the list is left as it is
                // and only the server's message is shown.
                ToastUtils.show(response.body().message);
            }
            
            @Override
            public void onFinish() {
                // onFinish hides the indicator whatever the reply was.
                hideLoading();
            }
            
        });
    }
    
    @Override
    public final BaseQuickAdapter setAdapter() {
        // The adapter starts empty with the re_ticheng_item row layout and is filled through
        // simpleRequestData.
        return new MultiItemAdapter(R.layout.re_ticheng_item, 16, new ArrayList());
    }
}
