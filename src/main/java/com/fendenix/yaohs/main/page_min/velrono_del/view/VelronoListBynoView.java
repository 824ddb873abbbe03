/*
 * Pages rebate rows from the by-number endpoint into a list that supports refresh and load-more.
 * The base list calls httpRequestData with a page. The query comes from searchBean, which the
 * activity assigns before the first load. A successful response has its page rows, current_page
 * and last_page passed to simpleRequestData. Its content is then reported to the listener with
 * type 100. onFinish clears the loading indicator independently of the success path.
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

public class VelronoListBynoView extends BaseLitsViewGroup {
    public PostSearchBean searchBean;

    public VelronoListBynoView(Context context) {
        super(context);
    }

    public VelronoListBynoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VelronoListBynoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Together with isLoadMore, this enables both pull-to-refresh and paging.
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
        // No item layout is passed here, only the argument 2. The month list also passes
        // re_velrono_item and 3.
        return new MultiItemAdapter(2, new ArrayList<>());
    }

    @Override
    public final void httpRequestData(int page) {
        // Guarantees a bean to read from, so parameters can be built even if none has been
        // assigned yet.
        if (searchBean == null)
            searchBean = new PostSearchBean();

        HashMap<String, Object> map = new HashMap<>();
        // All four filter values go out on every request, including those whose rows the search
        // view hides.
        map.put("order_number", searchBean.order_ddh);
        map.put("start_time", searchBean.start_time);
        map.put("end_time", searchBean.end_time);
        map.put("time", searchBean.yue_time);
        map.put("page", page);
        // Page size is fixed at 20 per request.
        map.put("page_size", 20);

        OKHttp.get(map, "https://shop.example/api/rebate/byNo", new StringCallBack<HttpRoot<VelronoRoot<VelronoBean>>>(getContext()) {
            @Override
            public void onFinish() {
                // Loading is hidden in onFinish rather than only after a success.
                VelronoListBynoView.this.hideLoading();
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccessPerfect(Response<HttpRoot<VelronoRoot<VelronoBean>>> response) {
                // Unpacks the paging envelope so the base list gets the rows together with the
                // current and last page.
                XPageData pageData = response.body().content.data;
                VelronoListBynoView.this.simpleRequestData(pageData.data,
                        pageData.current_page,
                        pageData.last_page);
                // Forwards the entire content with type 100, so the listener sees more than the
                // rows.
                VelronoListBynoView.this.getListener().onCallback(100,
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
