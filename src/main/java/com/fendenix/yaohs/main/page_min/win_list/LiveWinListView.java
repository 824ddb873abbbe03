/*
 * Paged list of live-draw prize records built on BaseLitsViewGroup. The base group calls
 * httpRequestData with a page number; the request sends channel 1, that page and a page size of
 * 20. On success the rows, current_page and last_page go to simpleRequestData. setAdapter supplies
 * a MultiTypeItemAdapter built with the re_win_item_live layout and code 15, and isRefresh and
 * isLoadMore both return true.
 */
package com.fendenix.yaohs.main.page_min.win_list;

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
import com.fendenix.yaohs.bean.home_bean.wheel.WheLiveMy;
import com.fendenix.yaohs.main.page_home.new_person.MultiTypeItemAdapter;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LiveWinListView extends BaseLitsViewGroup {

  public   LiveWinListView(Context context) {
      super(context);
  }
    public LiveWinListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveWinListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void httpRequestData(int pageIndex) {

        HashMap<String, Object> normalParams = new HashMap<>();
        // Puts channel = 1 and page = pageIndex
        CommonHelper.putTwoEntries(1,normalParams,"channel",pageIndex,"page");
        // Every page is requested at a fixed size of 20.
        normalParams.put("pageSize",20);

        OKHttp.get(normalParams, "https://shop.example/api/draw/zbAward", new StringCallBack<HttpRoot<XPageData<WheLiveMy>>>(MyApp.instance) {

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<WheLiveMy>>> response) {
                // Loading is hidden before the rows are handed on. No onSuccessOther is overridden
                // here, unlike WelfareConfigActivity.
                hideLoading();
                // current_page and last_page are passed with the rows, so the base group gets the
                // paging position together with the data.
                simpleRequestData(response.body().content.data,response.body().content.current_page,response.body().content.last_page);

            }
            @Override
            public void onError(Response<HttpRoot<XPageData<WheLiveMy>>> response) {
                // On error simpleRequestData is not called, so no rows are passed on for this
                // page.
                hideLoading();
            }
        });
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // The list starts with an empty ArrayList. Code 15 goes with this layout, while
        // WinListView passes 16 with re_win_item.
        return new MultiTypeItemAdapter( R.layout.re_win_item_live,15,new ArrayList<>());



    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }



}
