/*
 * Loads the selectable users page by page from the user-list endpoint, sending the keyword and
 * optional province, city and district from searchParams. Each page goes to the base list group
 * through simpleRequestData together with the current and last page numbers. httpRequestData
 * receives the page number from the base class, with both refresh and load-more enabled. Rows are
 * rendered by MultiTypeItemAdapter with item type 17 and the user-row layout.
 */
package com.fendenix.yaohs.main_ywy.page_contxt.choose;

import app.util.ListUtils;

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
import com.fendenix.yaohs.bean.base.PostDiy;
import com.fendenix.yaohs.bean.ywy.YwyUserBean;
import com.fendenix.yaohs.main.page_home.new_person.MultiTypeItemAdapter;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class ChooseListView extends BaseLitsViewGroup {

    public ChooseListView(Context context) {
        super(context);
    }

    public ChooseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChooseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set by ChooseUserActivity and by ChooseUserSearchListener before each reload; null means no
     * search has been set up yet.
     */
    public PostDiy searchParams;

    @Override
    public boolean isLoadMore() {
        return true;
    }

    @Override
    public boolean isRefresh() {
        return true;
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        return new MultiTypeItemAdapter(R.layout.re_choose_user_item, 17, new ArrayList());
    }

    @Override
    public void httpRequestData(int page) {
        // A null searchParams is replaced by an empty PostDiy and this load returns without a
        // request, so it produces no data; the next load then uses that empty PostDiy.
        if (searchParams == null) {
            searchParams = new PostDiy();
            return;
        }

        HashMap<String, Object> entries = new HashMap<>();
        // Fills the paging keys through CommonHelper with the requested page number and a page
        // size of 50.
        CommonHelper.putTwoEntries(page, entries, "page", 50, "pageSize");
        entries.put("keywords", searchParams.keyWords);
        // The region list is read by index 0, 1 and 2 as province, city and district, so any
        // non-empty list must hold at least three entries; for example [A, B, C] sends province=A,
        // city=B, district=C.
        if (!ListUtils.isEmpty(searchParams.cties)) {
            entries.put("province", searchParams.cties.get(0));
            entries.put("city", searchParams.cties.get(1));
            entries.put("district", searchParams.cties.get(2));
        }
        OKHttp.post(
                entries, "https://shop.example/api/user/common/userList",
                new StringCallBack<HttpRoot<XPageData<YwyUserBean>>>(MyApp.instance) {
                    @Override
                    public void onError(Response<HttpRoot<XPageData<YwyUserBean>>> response) {
                        ChooseListView.this.hideLoading();
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<XPageData<YwyUserBean>>> response) {
                        // The rows, current_page and last_page are passed to simpleRequestData,
                        // which the base list uses for its paging.
                        ChooseListView.this.hideLoading();
                        simpleRequestData(
                                response.body().content.data,
                                response.body().content.current_page,
                                response.body().content.last_page
                        );
                    }
                }
        );
    }
}
