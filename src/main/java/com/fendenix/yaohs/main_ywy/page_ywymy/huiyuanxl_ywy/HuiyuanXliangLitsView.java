/*
 * Paged list of customer sales statistics that fetches each page from the server using the filters
 * and sort held in a PostSearchBean. The base group calls httpRequestData with a page number. The
 * reply's items and page counters go to simpleRequestData, and the loading indicator is hidden
 * when the request finishes. The activity assigns searchBean, so filters and sort set elsewhere
 * take effect on the next request.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.huiyuanxl_ywy;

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
import com.fendenix.yaohs.bean.ywy.HuiyuanBean;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class HuiyuanXliangLitsView extends BaseLitsViewGroup {
    public PostSearchBean searchBean;

    public HuiyuanXliangLitsView(Context context) {
        super(context);
    }

    @Override // com.fendenix.yaohs.base.BaseLitsViewGroup
    public void httpRequestData(int i) {
        // Falls back to a new bean, so a request made before the activity assigns one still has
        // fields to read.
        if (this.searchBean == null) {
            this.searchBean = new PostSearchBean();
        }
        HashMap hashMap = new HashMap();
        hashMap.put("start", this.searchBean.start_time);
        hashMap.put("end", this.searchBean.end_time);
        hashMap.put("keyword", this.searchBean.edt_string);
        hashMap.put("district", this.searchBean.address_area);
        hashMap.put("city", this.searchBean.address_city);
        hashMap.put("province", this.searchBean.address_province);
        hashMap.put("sortOrder", this.searchBean.sortOrder);
        hashMap.put("sortField", this.searchBean.sortField);
        hashMap.put("pageSize", this.searchBean.page_size);
        PostSearchBean postSearchBean = this.searchBean;
        // The requested page is stored on the bean and sent as pageNumber, so the bean records the
        // last page this view asked for.
        postSearchBean.page = i;
        hashMap.put("pageNumber", Integer.valueOf(postSearchBean.page));
        OKHttp.get(hashMap, "https://mall.store.example/api/salesman/center/customer_statistics", new StringCallBack<HttpRoot<XPageData<HuiyuanBean>>>(MyApp.instance) {
            @Override // com.fendenix.yaohs.base.http.call.StringCallBack
            public void onFinish() {
                HuiyuanXliangLitsView.this.hideLoading();
            }

            @Override // com.fendenix.yaohs.base.http.call.StringCallBack
            public void onSuccessPerfect(Response<HttpRoot<XPageData<HuiyuanBean>>> response) {
                // Runs only on full success. The reply's content must be non-null, because data,
                // current_page and last_page are all read from it.
                HuiyuanXliangLitsView.this.simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.last_page);
            }
        });
    }

    @Override // com.fendenix.yaohs.base.BaseLitsViewGroup
    public boolean isLoadMore() {
        // Returning true here and in isRefresh tells the base group that this list supports
        // load-more and refresh.
        return true;
    }

    @Override // com.fendenix.yaohs.base.BaseLitsViewGroup
    public boolean isRefresh() {
        return true;
    }

    @Override // com.fendenix.yaohs.base.BaseLitsViewGroup
    public BaseQuickAdapter setAdapter() {
        // Rows are bound by MultiTypeItemAdapter with the customer sales row layout and argument
        // 24, starting from an empty list.
        return new com.fendenix.yaohs.main.page_home.new_person.MultiTypeItemAdapter(R.layout.re_huiyuan_xliang_item, 24, new ArrayList());
    }

    /**
     * The AttributeSet constructors let the view be inflated from XML, which is how the activity's
     * layout provides it.
     */
    public HuiyuanXliangLitsView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public HuiyuanXliangLitsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
