/*
 * A paged list view for the rebate goods of VelronoListActivity. BaseLitsViewGroup calls
 * httpRequestData with the page to load, and the reply's list, page number and total page count go
 * to simpleRequestData. The empty state is cleared on success and set on an error or a reply that
 * is not a full success.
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
import com.lzy.okgo.model.Response;

import app.adapter.MultiItemAdapter;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Same endpoint and page size as VelronoCoudanListView but without a keyword, and it does not notify
 * a change listener after loading.
 */
public class VelronoListView extends BaseLitsViewGroup {
    public VelronoListView(Context context) {
        super(context);
   }


    public VelronoListView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public VelronoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Rows are built by a MultiItemAdapter with the same type argument, 23, as
     * VelronoCoudanListView, starting from an empty list.
     */
    @Override
    public final BaseQuickAdapter setAdapter() {
        return new MultiItemAdapter(23, new ArrayList());
    }

    @Override
    public final void httpRequestData(int pageNumber) {
        HashMap map = new HashMap();
        // Only the page number and a fixed page size of 30 are sent; no keyword goes with the
        // request.
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 30);
        OKHttp.get(map, "https://mall.example/api/rebate/goodsList", new StringCallBack<HttpRoot<XPageList<Goods>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageList<Goods>>> response) {
                simpleRequestData(response.body().content.list, response.body().content.pageNumber, response.body().content.totalPage);
                setIsAllEmpty(false);
            }

            @Override
            public void onError(Response<HttpRoot<XPageList<Goods>>> response) {
                setIsAllEmpty(true);
                hideLoading();
            }

            @Override
            public void onFinish() {
                // Runs after the request ends, so hideLoading is called whichever branch ran.
                super.onFinish();
                hideLoading();
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<XPageList<Goods>>> response) {
                // Shows the server's message in a toast and marks the list empty.
                ToastUtils.show(response.body().message);
                setIsAllEmpty(true);
            }

        });

    }
}
