/*
 * A goods list with refresh and load-more turned on. Its data comes from a GET to the new-person
 * list endpoint, whose callback hides the loading view on every outcome. A normal success passes
 * the response content to simpleRequestData. Any other success shows the server's message as a
 * toast.
 */
package com.fendenix.yaohs.main.page_home.new_person;

import android.content.Context;
import android.util.AttributeSet;

import toast.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.goods.Goods;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class PersListView extends BaseLitsViewGroup {

    public PersListView(Context context) {
        super(context);
    }

    public PersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        // The adapter starts empty and is filled only through simpleRequestData.
        return new MultiTypeItemAdapter(R.layout.re_pers_goods,0,new ArrayList());
    }

    @Override
    public boolean isRefresh() {
        return true;
    }

    @Override
    public boolean isLoadMore() {
        return true;
    }

    /**
     * 新人特价
     */
    @Override
    public void httpRequestData(int page) {
        // The page argument is not sent, so each load fetches the same endpoint with no
        // parameters. The callback is built on the application context rather than the view's
        // context.
        OKHttp.get("https://mall.example/api/goods/goodsInfo/newPersonList", new StringCallBack<HttpRoot<List<Goods>>>(MyApp.context) {

            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<Goods>>> response) {
                hideLoading();

                // The goods in response.body().content become the list data.
                simpleRequestData(response.body().content, 0, 0);
            }

            @Override
            public void onError(Response<HttpRoot<List<Goods>>> response) {
                hideLoading();
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<List<Goods>>> response) {
                hideLoading();

                // This covers a response that arrived but was not a normal success, so the user
                // sees the server's message.
                ToastUtils.show(response.body().message);
            }
        });
    }
}
