/*
 * Paged product-information list built on the base list group. The base calls httpRequestData with
 * a page number, and the page's rows, current page and total go back through simpleRequestData.
 * keyWords is the search filter, and InformationActivity sets it to an empty string when the
 * search box is empty.
 */
package com.fendenix.yaohs.main.page_min.information;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageData;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.min_bean.InfoBean;
import com.fendenix.yaohs.main.page_home.new_person.MultiTypeItemAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class InfoListView extends BaseLitsViewGroup {
    
    /**
     * 关联 - 查询条件
     */
    public String keyWords;
    
    public InfoListView(Context context) {
        super(context);
    }
    
    public InfoListView(Context context, AttributeSet set) {
        super(context, set);
    }
    
    public InfoListView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }
    
    /**
     * Each page asks for 30 rows. keyWords is read when the request is built, so a new search only
     * takes effect when it is set and then the list is refreshed.
     */
    @Override
    public final void httpRequestData(int pageNumber) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("keyWords", keyWords);
        paramsMap.put("pageNumber", pageNumber);
        paramsMap.put("pageSize", 30);
        OKHttp.get(paramsMap, "https://mall.example/api/goods/goodsQualification", new StringCallBack<HttpRoot<XPageData<InfoBean>>>(getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<InfoBean>>> response) {
                // The page's rows, its current page number and the total are handed to the base
                // class together.
                simpleRequestData(response.body().content.data,
                        response.body().content.current_page,
                        response.body().content.total);
            }
            
            @Override
            public void onFinish() {
                // Hides the base loading indicator once the request finishes.
                hideLoading();
            }
        });
    }
    
    @Override
    public final BaseQuickAdapter setAdapter() {
        // Rows use the re_info_item layout, and InfoItemClickListener later reads this adapter's
        // data as a list of InfoBean.
        return new MultiTypeItemAdapter(R.layout.re_info_item, 8, new ArrayList());
    }
    
    @Override
    public final int setLoading_bg() {
        // Context.getColor(int) needs API 23 or later.
        return getContext().getColor(R.color.transparent);
    }
}
