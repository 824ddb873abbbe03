/*
 * Applies one page of red packet records to RedPacketFragment's list. The page number captured at
 * construction tells the list which page a result or failure belongs to. Success passes the data
 * and a page count. A non-success status or a network error marks that page as failed and shows a
 * toast.
 */
package com.fendenix.yaohs.module.means.fragment;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.JpfPageResult;
import com.fendenix.yaohs.bean.mod_bean.RedPacketBean;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

class RedPacketListCallback extends StringCallBack<HttpRoot<JpfPageResult<RedPacketBean>>> {
    final int page;

    final RedPacketFragment fragment;

    public RedPacketListCallback(RedPacketFragment redPacketFragment, Context context, int i) {
        super(context);
        this.fragment = redPacketFragment;
        this.page = i;
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<JpfPageResult<RedPacketBean>>> response) {
        RedPacketFragment.getOtherListView(this.fragment).simpleRequestError(this.page);
        this.fragment.getContext();
        // For non-success statuses, the server's own message is shown.
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<JpfPageResult<RedPacketBean>>> response) {
        JpfPageResult<RedPacketBean> body = response.body().content;
        // The count assumes 40 records per page: a total of 85 gives ceil(85 / 40.0) = 3 pages,
        // and a total of 0 gives 0.
        int pageCount = (int) Math.ceil(((double) body.getTotal()) / 40.0d);
        RedPacketFragment.getSuccessListView(this.fragment).simpleRequestData(body.getData(), this.page, pageCount);
    }

    @Override
    public void onError(Response<HttpRoot<JpfPageResult<RedPacketBean>>> response) {
        RedPacketFragment.getErrorListView(this.fragment).simpleRequestError(this.page);
        this.fragment.getContext();
        // A network error shows a fixed connectivity hint rather than a message from the response.
        ToastUtils.show("网络错误,请检查网络是否通畅");
    }

}
