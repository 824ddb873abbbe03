/*
 * Loads the check-in history page by page for DakaHisActivity. Each request copies the page number
 * and the filters from searchBean into query parameters and sends a GET. On success it passes the
 * rows, with the current and last page, to simpleRequestData from the base class. The loading
 * indicator is hidden when the call finishes.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.daka_ywy.daka_history;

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
import com.fendenix.yaohs.bean.ywy.DakaHisBean;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main.page_home.new_person.MultiTypeItemAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class DakaHisListView extends BaseLitsViewGroup {
    public DakaHisListView(Context context) {
        super(context);
    }

    public DakaHisListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DakaHisListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both this and isLoadMore return true, so both flags the base list asks for are on.
     */
    public final boolean isRefresh() {
        return true;
    }

    public final boolean isLoadMore() {
        return true;
    }

    public final void httpRequestData(int init) {
        HashMap<String, Object> map = new HashMap<>();
        // The requested page is written back into the shared bean as well as sent, so
        // searchBean.page holds the last page asked for; searchBean must be set before the first
        // call or this line throws.
        searchBean.page = init;
        map.put("page", init);
        map.put("page_size", searchBean.page_size);
        map.put("business_name", searchBean.edt_string);
        map.put("province_id", searchBean.address_province);
        map.put("city_id", searchBean.address_city);
        map.put("district_id", searchBean.address_area);
        OKHttp.get(map, "https://mall.store.example/api/salesman/sign/list", new StringCallBack<HttpRoot<XPageData<DakaHisBean>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<DakaHisBean>>> response) {
                simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.last_page);
            }

            @Override
            public void onFinish() {
                // Hiding the loader in onFinish rather than in onSuccessPerfect covers failed
                // calls too.
                hideLoading();
            }
        });
    }

    public final BaseQuickAdapter setAdapter() {
        MultiTypeItemAdapter adapter = new MultiTypeItemAdapter(R.layout.re_daka_his
                , 20, new ArrayList<>());
        return adapter;
    }


    ////////////////////////////
    public PostSearchBean searchBean;
}
