/*
 * Takes the reply to an upload and chains the next step: the first returned string goes as the
 * file URL, with the activity's orderId, to VoucherImgActivity.submitTransfer. On success the
 * loading view is left up for that call, while an error shows a tip and hides it.
 */
package com.fendenix.yaohs.module.order.fragment;

import app.util.ListUtils;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import tips.TipUtils;

import java.util.List;

class VoucherUploadCallback extends StringCallBack<HttpRoot<List<String>>> {
    final VoucherImgActivity activity;

    public VoucherUploadCallback(VoucherImgActivity voucherImgActivity, Context context) {
        super(context);
        this.activity = voucherImgActivity;
    }

    @Override
    public void onError(Response<HttpRoot<List<String>>> response) {
        TipUtils.showTip("\u4e0a\u4f20\u5931\u8d25");
        activity.hideLoadingView();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<String>>> response) {
        // An empty content list still calls submitTransfer, with an empty string as the URL. Only
        // the first entry is ever used.
        if (!ListUtils.isEmpty(response.body().content)) {
            String fileUrl = response.body().content.get(0);
            VoucherImgActivity.submitTransfer(activity, fileUrl, activity.orderId);
        } else {
            VoucherImgActivity.submitTransfer(activity, "", activity.orderId);
        }

    }
}
