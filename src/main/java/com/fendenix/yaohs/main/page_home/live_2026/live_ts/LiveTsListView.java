/*
 * Paged list of complaints and suggestions. The base view group calls httpRequestData with a page
 * number, which sends a GET for that page. On success, the page's rows and its current and last
 * page numbers go back to simpleRequestData. Every response branch hides the loading indicator
 * first, and setEmptyView supplies a freshly inflated empty-state layout.
 */
package com.fendenix.yaohs.main.page_home.live_2026.live_ts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageData;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.live_bean.LiveTsBean;
import com.lzy.okgo.model.Response;

import app.adapter.MultiItemAdapter;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class LiveTsListView extends BaseLitsViewGroup {

    /**
     * Inflates with a null parent, so each call returns a new detached view rather than reusing
     * one.
     */
    private View getEmpView() {
        //空数据页面
        return View.inflate(getContext(), R.layout.layout_list_empty_ts, null);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // Starts with an empty backing list; rows come only from responses handed to
        // simpleRequestData.
        return new MultiItemAdapter(R.layout.re_list_ts_item, 27, new ArrayList());
    }

    @Override
    public final View setEmptyView() {
        return getEmpView();
    }

    @Override
    public final void httpRequestData(int pageNum) {
        HashMap<String, Object> maps = new HashMap<>();
        // Page size is fixed at 30 rows per request, while the page number is whatever the base
        // class passes in.
        maps.put("page", pageNum);
        maps.put("pageSize", 30);
        OKHttp.get(
                maps,
                "https://live.shop.example/api/addons/live/live/complainList",
                new StringCallBack<HttpRoot<XPageData<LiveTsBean>>>(MyApp.instance) {
                    @Override
                    public void onError(Response<HttpRoot<XPageData<LiveTsBean>>> response) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccessOther(Response<HttpRoot<XPageData<LiveTsBean>>> response) {
                        // The server answered, but StringCallBack did not route it as a full
                        // success. Its message is shown as a toast, and the list rows are left
                        // unchanged.
                        hideLoading();
                        ToastUtils.show(response.body().message);
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<XPageData<LiveTsBean>>> response) {
                        hideLoading();
                        // The rows go over together with current_page and last_page, so the base
                        // class gets both the data and the paging position from one response.
                        simpleRequestData(
                                response.body().content.data,
                                response.body().content.current_page,
                                response.body().content.last_page
                        );
                    }
                });
    }


    public LiveTsListView(Context context) {
        super(context);
    }

    public LiveTsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveTsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
