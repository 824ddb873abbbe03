/*
 * Shows a pull-to-refresh, load-more list of super-member records. The base list group asks for a
 * page through httpRequestData, which fetches 30 records for that page. It hands the rows, plus
 * the current and last page numbers, to simpleRequestData, which feeds the adapter built in
 * setAdapter.
 */
package com.fendenix.yaohs.main.page_min.vip.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import adapter.MultiItemAdapter;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageData;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.vip_bean.VipktingBean;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *    开通会员视图
 */
public class VipKtListView extends BaseLitsViewGroup {

    public VipKtListView(Context context) {
        super(context);
    }

    public VipKtListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VipKtListView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // The adapter starts with an empty list, and rows arrive only through simpleRequestData
        // after each successful response.
        MultiItemAdapter adapter = new MultiItemAdapter(R.layout.re_kaitong_item, 9, new ArrayList<>());
        return adapter;
    }

    @Override
    public final void httpRequestData(int page) {
        HashMap<String, Object> map = new HashMap<>();
        // The page argument is sent unchanged as pageNumber, so the caller's numbering is what the
        // server sees, while the page size is fixed at 30.
        map.put("pageNumber", page);
        map.put("pageSize", 30);
        OKHttp.get(map, "https://shop.example/api/superMember/vipRecord", new StringCallBack<HttpRoot<XPageData<VipktingBean>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<VipktingBean>>> response) {
                hideLoading();
                simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.last_page);
            }

            @Override
            public void onError(Response<HttpRoot<XPageData<VipktingBean>>> response) {
                // On error only the loading indicator is hidden and simpleRequestData is not
                // called, so the list keeps the rows it already has.
                hideLoading();
            }
        });
    }
}
