/*
 * Loads statistics rows page by page, with pull-to-refresh and load-more both turned on.
 * httpRequestData receives a page index and turns searchBean into query parameters. It then sends
 * a GET to the statistics endpoint. On success, it passes the rows with the current and last page
 * numbers to the base group's simpleRequestData. The loading indicator is hidden in onFinish.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.statistics_ywy.view;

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
import com.fendenix.yaohs.bean.ywy.StaBean;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class StatisticsListView extends BaseLitsViewGroup {
    
    /**
     * Set by the activity in initData; if it is still null when a request starts, a default bean
     * is made so the query can be built.
     */
    public PostSearchBean searchBean;
    
    public StatisticsListView(Context context) {
        super(context);
    }
    
    public StatisticsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public StatisticsListView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // The parameter keys are the server's names: start, end, keyword, sortOrder, sortField,
        // pageSize and pageNumber.
        HashMap map = new HashMap();
        map.put("start", searchBean.start_time);
        map.put("end", searchBean.end_time);
        map.put("keyword", searchBean.edt_string);
        map.put("sortOrder", searchBean.sortOrder);
        map.put("sortField", searchBean.sortField);
        map.put("pageSize", searchBean.page_size);
        // The bean records the page being requested, and that same index is sent as pageNumber.
        // For example, a call with 3 sets page to 3 and asks for the third block of page_size
        // rows.
        searchBean.page = pageIndex;
        map.put("pageNumber", pageIndex);
        OKHttp.get(map, "https://shop.example/api/salesman/center/salesman_statistics", new StringCallBack<HttpRoot<XPageData<StaBean>>>(MyApp.instance) {
            
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<StaBean>>> response) {
                // Only this page's rows go in content.data; current_page and last_page are passed
                // along for the base group's paging.
                simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.last_page);
                
            }
            
            @Override
            public void onFinish() {
                // Runs in onFinish so the indicator is cleared here rather than only on success.
                hideLoading();
            }
            
        });
    }
    
    
    @Override
    public final BaseQuickAdapter setAdapter() {
        // The adapter starts empty with the re_sta_item row layout; rows arrive later through
        // simpleRequestData.
        return new MultiItemAdapter(R.layout.re_sta_item, 11, new ArrayList());
    }
    
}
