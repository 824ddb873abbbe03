/*
 * Fetches customer qualification rows page by page for DaikeActivity. Each request turns the query
 * bean into short parameter names plus a fixed page size of 20 and sends a GET. The reply is
 * routed to one of three callbacks, each of which hides the loading indicator first.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.help_qual;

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
import com.fendenix.yaohs.main.page_home.new_person.MultiTypeItemAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

import toast.ToastUtils;

public class DaikeListView extends BaseLitsViewGroup {
    public DaikeListView(Context context) {
        super(context);
    }

    public DaikeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DaikeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * queryBean must be assigned before any request; DaikeActivity sets it in onResume before
     * calling refresh.
     */
    public final void httpRequestData(int init) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", queryBean.status);
        map.put("up", queryBean.upload);
        map.put("name", queryBean.name);
        map.put("p", queryBean.province);
        map.put("c", queryBean.city);
        map.put("d", queryBean.area);
        map.put("page", init);
        map.put("pageSize", 20);
        OKHttp.get(map, "https://mall.store.example/api/salesman/center/customer_qualifications_list", new StringCallBack<HttpRoot<XPageData<DaikeQualBean>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<DaikeQualBean>>> response) {
                hideLoading();
                // Hands the rows, with the server's current and last page numbers, to the base
                // list's paging logic.
                simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.last_page);
            }

            public void onSuccessOther(Response<HttpRoot<XPageData<DaikeQualBean>>> response) {
                hideLoading();
                // A reply outside the success case shows the server message as a toast, and no
                // rows are passed on.
                ToastUtils.show(response.body().message);
            }

            public void onError(Response<HttpRoot<XPageData<DaikeQualBean>>> response) {
                // On an error only the loader is hidden, with no message to the user.
                hideLoading();
            }
        });
    }

    public final BaseQuickAdapter setAdapter() {
        MultiTypeItemAdapter adapter = new MultiTypeItemAdapter(R.layout.re_daike_item
                , 21, new ArrayList<>());
        return adapter;
    }


    /////////////////////////////////
    public DaikeQueryBean queryBean;
}
