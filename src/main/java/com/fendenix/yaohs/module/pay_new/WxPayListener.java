/*
 * Handles the reply to a WeChat payment request for CashRegisterPayActivity without starting any
 * payment. A non-null CMBWxPayBean only produces a toast saying WeChat pay is not available yet.
 * Type 101 shows its message in a dialog, and 102 hides the loading view.
 */
package com.fendenix.yaohs.module.pay_new;

import com.fendenix.yaohs.base.BaseRootActivity;
import com.fendenix.yaohs.base.XXDialogPop;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.pay_bean.CMBWxPayBean;

import toast.ToastUtils;

public final class WxPayListener implements OnAppListener.OnHttpListener {

    public final CashRegisterPayActivity activity;

    public WxPayListener(CashRegisterPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int type, Object... objects) {
        final BaseRootActivity that = activity;
        switch (type) {
            case 100:
                final CMBWxPayBean cwpb = (CMBWxPayBean) objects[0];
                // A null bean produces no feedback at all, and awaitingPayment is never set here.
                if (cwpb != null) {
                    ToastUtils.show("暂无微信支付");
                }
                return;
            case 101:
                String st = String.valueOf(objects[0]);
                new XXDialogPop(that).setDialog(st).show();
                return;
            case 102:
                that.hideLoadingView();
        }
    }
}
