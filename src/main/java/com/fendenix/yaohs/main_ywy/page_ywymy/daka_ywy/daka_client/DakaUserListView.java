/*
 * Paged list of customers for the picker, with refresh and load-more turned on. Each page request
 * builds its query from the shared searchBean: page, page size, name text, and province, city and
 * district ids. It sends them with DakaUserListCallback, which feeds the result back into this
 * view. searchBean must be set before the first request, as DakaUserActivity does in initData.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.daka_ywy.daka_client;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main.page_home.new_person.MultiTypeItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class DakaUserListView extends BaseLitsViewGroup {

    public PostSearchBean searchBean;

    public DakaUserListView(Context context) {
        super(context);
    }

    public DakaUserListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DakaUserListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isRefresh() {
        return true;
    }

    @Override
    public boolean isLoadMore() {
        return true;
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        // Rows use the re_daka_user layout with item type 19 of the shared MultiTypeItemAdapter,
        // starting from an empty list.
        return new MultiTypeItemAdapter(R.layout.re_daka_user, 19, new ArrayList());
    }

    @Override
    public void httpRequestData(int page) {
        HashMap<String, Object> map = new HashMap<>();
        // Writes the page back into searchBean, so every holder of this shared bean sees the last
        // requested page.
        searchBean.page = page;
        map.put("page", page);
        map.put("page_size", searchBean.page_size);
        // Bean fields are copied as they stand, so an empty name or unset region goes out with
        // whatever default value the bean holds.
        map.put("business_name", searchBean.edt_string);
        map.put("province_id", searchBean.address_province);
        map.put("city_id", searchBean.address_city);
        map.put("district_id", searchBean.address_area);
        OKHttp.get(map, "https://mall.example/api/salesman/sign/customer_list", new DakaUserListCallback(this, MyApp.instance));
    }

}
