/*
 * Pages rebate rows from the by-month endpoint into a list that supports both pull-to-refresh and
 * load-more. httpRequestData gets a page number and builds query parameters from the public
 * searchBean, which the activity sets in initData. On success, the rows and paging numbers from
 * the response go to simpleRequestData. The full content object is then reported to the registered
 * listener with type 100. The loading indicator is cleared in onFinish, separately from the
 * success handler.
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
import com.fendenix.yaohs.bean.velrono_bean.VelronoYueRoot;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;

import app.adapter.MultiItemAdapter;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class VelronoListBymonthView extends BaseLitsViewGroup{
    public PostSearchBean searchBean;

    public VelronoListBymonthView(Context context) {
        super(context);
    }

    public VelronoListBymonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VelronoListBymonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true here and from isLoadMore turns on both refresh and paging in the base list.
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
        // Uses the re_velrono_item layout with the argument 3. The other rebate lists pass only 2.
        // The list starts empty and simpleRequestData fills it.
        return new MultiItemAdapter(R.layout.re_velrono_item, 3, new ArrayList<>());
    }

    @Override
    public final void httpRequestData(int page) {
        // Falls back to an empty bean, so a request made before any bean is assigned still builds
        // its parameters rather than hitting null.
        if (searchBean == null)
            searchBean = new PostSearchBean();

        HashMap<String, Object> map = new HashMap<>();
        // Every filter field is sent on each request, whichever search rows happen to be visible.
        map.put("order_number", searchBean.order_ddh);
        map.put("start_time", searchBean.start_time);
        map.put("end_time", searchBean.end_time);
        map.put("time", searchBean.yue_time);
        map.put("page", page);
        // Each request asks for a fixed page size of 20.
        map.put("page_size", 20);

        OKHttp.get(map, "https://shop.example/api/rebate/byMonth", new StringCallBack<HttpRoot<VelronoYueRoot<VelronoBean>>>(getContext()) {
            @Override
            public void onFinish() {
                // Hiding the loading indicator here keeps it apart from the success handler below.
                VelronoListBymonthView.this.hideLoading();
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccessPerfect(Response<HttpRoot<VelronoYueRoot<VelronoBean>>> response) {
                // content.data is the paging envelope. Its rows, current_page and last_page are
                // handed to the base list together.
                XPageData pageData = response.body().content.data;
                VelronoListBymonthView.this.simpleRequestData(pageData.data,
                        pageData.current_page,
                        pageData.last_page);

                // The whole content object, not only the page of rows, is reported with type 100.
                // The listener therefore receives everything the response carried.
                VelronoListBymonthView.this.getListener().onCallback(100,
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
