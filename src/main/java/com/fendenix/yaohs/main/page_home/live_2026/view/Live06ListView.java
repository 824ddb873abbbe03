/*
 * Shows a refreshable list of live entries that is loaded in a single request and handed to the
 * base list group. httpRequestData asks for page 1 with 1000 rows whatever page is passed. It
 * gives the result to simpleRequestData with zeros for the other two arguments. Every outcome
 * hides the loading indicator first, and only a non-perfect answer also shows the server message.
 */
package com.fendenix.yaohs.main.page_home.live_2026.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.PageList;
import com.fendenix.yaohs.bean.live_bean.Video06ListBean;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import toast.ToastUtils;

public class Live06ListView extends BaseLitsViewGroup {

    public Live06ListView(Context context) {
        super(context);
    }

    public Live06ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Live06ListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isRefresh() {
        return true;
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        // Rows are built by MultiItemAdapter with layout re_list_live_06 and argument 29, starting
        // from an empty list.
        return new MultiItemAdapter(R.layout.re_list_live_06, 29, new ArrayList());
    }

    @Override
    public void httpRequestData(int page) {
        HashMap<String, Object> map = new HashMap<>();
        // A fixed page 1 with 1000 rows loads up to 1000 entries in one call; the page argument
        // does not change the request.
        map.put("page", 1);
        map.put("rows", 1000);

        OKHttp.get(map, "https://live.shop.example/api/addons/live/live/newList", new StringCallBack<HttpRoot<PageList<Video06ListBean>>>(getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<PageList<Video06ListBean>>> response) {
                Live06ListView.this.hideLoading();

                // content is read without a null check, so a perfect answer must carry a page
                // object or this line throws.
                List videoList = response.body().content.getData();

                Live06ListView.this.simpleRequestData(videoList, 0, 0);

            }

            @Override
            public void onSuccessOther(Response<HttpRoot<PageList<Video06ListBean>>> response) {
                Live06ListView.this.hideLoading();
                // The server message is shown only for non-perfect answers; an error only hides
                // the loading indicator.
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onError(Response<HttpRoot<PageList<Video06ListBean>>> response) {
                Live06ListView.this.hideLoading();
            }
        });
    }
}
