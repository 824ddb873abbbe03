/*
 * Handles a reply whose body carries a list of PayStateBean. A body code of 200 passes 100 to the
 * listener and opens an XXDialogPop with a batch-invoicing success message. Any other code only
 * toasts the body's message, and an error toasts it only when a body exists.
 */
package com.fendenix.yaohs.tools;

import android.content.Context;

import com.fendenix.yaohs.base.XXDialogPop;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.pay_bean.PayStateBean;
import com.lzy.okgo.model.Response;

import java.util.List;

import toast.ToastUtils;

 class InvoicingCallback extends StringCallBack<HttpRoot<List<PayStateBean>>> {

        final OnAppListener.OnHttpListener listener;
        final Context context;

        /**
         * The first context goes to the base callback and the second is kept for the success
         * dialog, so the two need not be the same object.
         */
        public InvoicingCallback(Context context, OnAppListener.OnHttpListener onHttpListener, Context context1) {
            super(context);

            listener = onHttpListener;
            this.context = context1;
        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onSuccessPerfect(Response<HttpRoot<List<PayStateBean>>> response) {
            // A reply can arrive as a success and still carry a failing code; in that case the
            // listener is never called.
            if (response.body().code== 200){
                listener.onCallback(100);
                new XXDialogPop(context).setDialog("批量开票成功","",new NoopViewChangeListener()).show();
            }else {

                ToastUtils.show(response.body().message);
            }
        }

        @Override
        public void onError(Response<HttpRoot<List<PayStateBean>>> response) {

            if (response.body() != null) {
                ToastUtils.show(response.body().message);
            }
        }
    }
