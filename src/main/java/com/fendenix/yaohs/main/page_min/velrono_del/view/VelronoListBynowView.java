/*
 * Pages rebate rows from the current-period endpoint into a refreshable, load-more list.
 * httpRequestData turns searchBean into query parameters for the requested page, with a fixed size
 * of 20. On success, the rows plus current_page and last_page from content.data go to
 * simpleRequestData. The same content is reported to the registered listener with type 100. Hiding
 * the loading indicator happens in onFinish, apart from that success handling.
 */
package com.fendenix.yaohs.main.page_min.velrono_del.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageData;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.velrono_bean.VelronoBean;
import com.fendenix.yaohs.bean.velrono_bean.VelronoRoot;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;

import app.adapter.MultiItemAdapter;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class VelronoListBynowView extends BaseLitsViewGroup {
    public PostSearchBean searchBean;

    public VelronoListBynowView(Context context) {
        super(context);
    }

    public VelronoListBynowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VelronoListBynowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true here and in isLoadMore lets the base list both refresh and page forward.
     */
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
        // Only the argument 2 and an empty list are passed, with no item layout, matching the
        // by-number list.
        return new MultiItemAdapter(2, new ArrayList<>());
    }

    @Override
    public final void httpRequestData(int page) {
        // An empty bean stands in when none is set, so the parameter reads below never dereference
        // null.
        if (searchBean == null)
            searchBean = new PostSearchBean();

        HashMap<String, Object> map = new HashMap<>();
        // Each filter value is included on every request, whichever search rows are shown.
        map.put("order_number", searchBean.order_ddh);
        map.put("start_time", searchBean.start_time);
        map.put("end_time", searchBean.end_time);
        map.put("time", searchBean.yue_time);
        map.put("page", page);
        // Page size is fixed at 20 per request.
        map.put("page_size", 20);

        OKHttp.get(map, "https://shop.example/api/rebate/byNow", new StringCallBack<HttpRoot<VelronoRoot<VelronoBean>>>(getContext()) {
            @Override
            public void onFinish() {
                // Clearing loading here keeps it separate from the success callback.
                VelronoListBynowView.this.hideLoading();
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccessPerfect(Response<HttpRoot<VelronoRoot<VelronoBean>>> response) {
                // The paging envelope's rows and page bounds go to the base list in one call.
                XPageData pageData = response.body().content.data;
                VelronoListBynowView.this.simpleRequestData(pageData.data,
                        pageData.current_page,
                        pageData.last_page);

                // Reports the complete content with type 100, not only the current page.
                VelronoListBynowView.this.getListener().onCallback(100,
                        response.body().content);
            }
        });
    }

    @Override
    public final int setLoading_bg() {
        // The loading background is the transparent color.
        return getContext().getColor(R.color.transparent);
    }
}
