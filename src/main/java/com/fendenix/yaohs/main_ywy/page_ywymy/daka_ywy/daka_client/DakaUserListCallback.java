/*
 * Passes one page of customers from the list reply, with its current and last page numbers, to
 * DakaUserListView.simpleRequestData.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.daka_ywy.daka_client;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageData;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.ywy.DakaUserBean;
import com.lzy.okgo.model.Response;

class DakaUserListCallback extends StringCallBack<HttpRoot<XPageData<DakaUserBean>>> {

    private final DakaUserListView listView;

    public DakaUserListCallback(DakaUserListView listView, Context context) {
        super(context);
        this.listView = listView;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<XPageData<DakaUserBean>>> response) {
        // A reply whose body or content is null throws here.
        listView.simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.last_page);
    }
}
