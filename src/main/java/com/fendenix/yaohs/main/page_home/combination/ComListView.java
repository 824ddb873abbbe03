/*
 * Paged list of combination packs built on BaseLitsViewGroup. setAdapter supplies a ComPackAdapter
 * over an empty list, and httpRequestData fetches one page and passes the result to the base class
 * through simpleRequestData. Both isRefresh and isLoadMore return true. Every response path hides
 * the loading indicator first.
 */
package com.fendenix.yaohs.main.page_home.combination;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageList;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.ComBean;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ComListView extends BaseLitsViewGroup {
    public ComListView(Context context) {
        super(context);
    }

    public ComListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new ComPackAdapter(R.layout.re_com,new ArrayList<>());
    }

    @Override
    public final void httpRequestData(int pageNumber) {
        // CommonHelper.putTwoEntries places the paging parameters, and each page asks for five
        // packs.
        HashMap<String, Object> params = new HashMap<>();
        CommonHelper.putTwoEntries(pageNumber,params, "pageNumber", pageNumber, "page");
        params.put("pageSize",5);
        OKHttp.get(params,"https://shop.example/api/goods/pack/list",new StringCallBack<HttpRoot<XPageList<ComBean>>>(MyApp.instance){
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageList<ComBean>>> response) {
                ComListView.this.hideLoading();
                // Each pack's num starts at its minimum, so the add popup opens at the smallest
                // allowed quantity and the minus button stops there. For example, a pack with
                // minimum 3 first shows 3.
                for (int i = 0; i < response.body().content.list.size(); i++) {
                 response.body().content.list.get(i).num= response.body().content.list.get(i).minimum;
                }
                // The server's current_page and last_page are handed over together with the list,
                // which already has num filled in.
                ComListView.this.simpleRequestData(response.body().content.list, response.body().content.current_page, response.body().content.last_page);
            }

            // A network error shows a fixed toast. A response the server marks as unsuccessful
            // goes to onSuccessOther instead and shows the server's message.
            @Override
            public void onError(Response<HttpRoot<XPageList<ComBean>>> response) {
                ComListView.this.hideLoading();
                ComListView.this.getContext();
                ToastUtils.show("获取失败,请检查网络");
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<XPageList<ComBean>>> response) {
                ComListView.this.hideLoading();
                ComListView.this.getContext();
                ToastUtils.show(response.body().message);

            }
        });
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }
}
