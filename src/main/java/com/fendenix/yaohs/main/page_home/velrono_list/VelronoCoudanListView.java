/*
 * A paged list view for the rebate goods screen that sends keyWords with each request.
 * BaseLitsViewGroup calls httpRequestData with a page number, and the reply's list, page number
 * and total page count go to simpleRequestData. After a successful load, the registered view
 * change listener is notified so the activity can refresh its cart tip. Refresh and load more are
 * both enabled.
 */
package com.fendenix.yaohs.main.page_home.velrono_list;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageList;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.lzy.okgo.model.Response;

import app.adapter.MultiItemAdapter;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class VelronoCoudanListView extends BaseLitsViewGroup {
    /**
     * Read on every request. VelronoCoudanListActivity sets it before calling refreshLoading.
     */
    public String keyWords = "";

    public VelronoCoudanListView(Context context) {
        super(context);
   }


    public VelronoCoudanListView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public VelronoCoudanListView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        return new MultiItemAdapter(23, new ArrayList());
    }

    @Override
    public final void httpRequestData(int pageNumber) {
        HashMap map = new HashMap();
        // Passes the page number and 30 to CommonHelper, together with the keys pageNumber and
        // pageSize.
        CommonHelper.putTwoEntries(pageNumber, map, "pageNumber", 30, "pageSize");

        map.put("keyWords", keyWords);

        OKHttp.get(map, "https://mall.example/api/rebate/goodsList", new StringCallBack<HttpRoot<XPageList<Goods>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageList<Goods>>> response) {
                simpleRequestData(response.body().content.list, response.body().content.pageNumber, response.body().content.totalPage);
                // Reaches the listener set by VelronoCoudanListActivity, a
                // CartTipViewChangeListener, which ignores the value 100.
                getListener().onCallback(100);
                setIsAllEmpty(false);
            }

            @Override
            public void onError(Response<HttpRoot<XPageList<Goods>>> response) {
                setIsAllEmpty(true);
                hideLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<XPageList<Goods>>> response) {
                // A reply that is not a full success shows the server message as a toast and marks
                // the list empty.
                ToastUtils.show(response.body().message);
                setIsAllEmpty(true);
            }

        });

    }
}
