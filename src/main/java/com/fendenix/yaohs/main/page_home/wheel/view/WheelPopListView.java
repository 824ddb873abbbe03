/*
 * Paged list filled from the my_award endpoint for the wheel popup: httpRequestData fetches one
 * page at a time and hands the rows and paging numbers to the base class's simpleRequestData,
 * while an empty result shows the error layout.
 */
package com.fendenix.yaohs.main.page_home.wheel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import adapter.MultiItemAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageData;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.wheel.WheMy;
import com.fendenix.yaohs.main.page_home.home.view.HomeMultiClickListener;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class WheelPopListView extends BaseLitsViewGroup {

    public WheelPopListView(Context context) {
        super(context);
    }

    public WheelPopListView(Context context, AttributeSet set) {
        super(context, set);
    }

    public WheelPopListView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final View setEmptyView() {
        // The empty state uses the error layout, freshly inflated on each call; tapping it goes to
        // HomeMultiClickListener with code 12.
        return getErrorView();
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new MultiItemAdapter(R.layout.re_wheel_pop_item, 19, new ArrayList<>());
    }

    private View getErrorView() {
        View view = View.inflate(getContext(), R.layout.re_pop_wheel_error, null);
        view.setOnClickListener(new HomeMultiClickListener(this, 12));
        return view;
    }

    @Override
    public final void httpRequestData(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel", 1);
        map.put("page", page);
        // Each request asks for 20 rows from channel 1 for the given page number.
        map.put("pageSize", 20);
        OKHttp.get(map, "https://mall.shop.example/api/draw/my_award", new StringCallBack<HttpRoot<XPageData<WheMy>>>(getContext()) {
            @Override
            public void onError(Response<HttpRoot<XPageData<WheMy>>> response) {
                super.onError(response);
                // On failure nothing is passed to simpleRequestData; the loading state is only
                // hidden.
                hideLoading();
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<WheMy>>> response) {
                // Assumes body and content are present; current_page and last_page go along with
                // the rows so simpleRequestData can handle paging.
                simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.last_page);
            }
        });
    }

}
