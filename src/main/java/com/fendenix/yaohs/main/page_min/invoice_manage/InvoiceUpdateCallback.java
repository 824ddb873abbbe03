/*
 * Handles the server's reply to an invoice update from InvoiceEditActivity. Code 200 shows a
 * success dialog, and any other code shows the server message as a toast. Every outcome removes
 * the activity's loading view.
 */
package com.fendenix.yaohs.main.page_min.invoice_manage;

import android.content.Context;

import com.fendenix.yaohs.base.XXDialogPop;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

class InvoiceUpdateCallback extends StringCallBack<HttpRoot<Object>> {
    
    private final InvoiceEditActivity activity;
    
    public InvoiceUpdateCallback(InvoiceEditActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(Response<HttpRoot<Object>> response) {
        // Only code 200 in the body counts as saved.
        if (response.body().code == 200) {
            // The confirm button only closes the dialog; the form stays open with the saved values.
            new XXDialogPop(activity).setDialog("开票信息更新成功", "确定", (code, objects) -> { }).show();
        } else {
            ToastUtils.show(response.body().message);
        }
    }
    
    @Override
    public void onError(Response<HttpRoot<Object>> response) {
        super.onError(response);
        // A failed request may have no body, so the toast is shown only when a body exists.
        if (response.body() != null) {
            ToastUtils.show(response.body().message);
        }
    }
    
    @Override
    public void onFinish() {
        // Called once the request ends either way, so the loading view comes down on success and
        // on failure.
        activity.hideLoadingView();
    }
}
