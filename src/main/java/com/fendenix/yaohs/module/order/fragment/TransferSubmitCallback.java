/*
 * Ends a request made for a VoucherImgActivity: either outcome hides the activity's loading view
 * and shows a tip, and only a success also closes the activity.
 */
package com.fendenix.yaohs.module.order.fragment;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import tips.TipUtils;

import java.util.List;

class TransferSubmitCallback extends StringCallBack<HttpRoot<List<String>>> {
    final VoucherImgActivity activity;

    public TransferSubmitCallback(VoucherImgActivity voucherImgActivity, Context context) {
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
        activity.hideLoadingView();
        TipUtils.showTip("\u4e0a\u4f20\u6210\u529f");
        // Finishing comes last, after the loading view is hidden; on error the activity stays
        // open.
        activity.finish();

    }
}
