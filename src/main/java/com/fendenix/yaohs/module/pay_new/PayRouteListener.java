/*
 * Routes a payOrder reply by payType in the same way as PayResultListener, but is bound to any
 * Context, so it never sets awaitingPayment. On type 100, "1" shows an EwmPop whose events go to a
 * ViewChangeForwarder(3). "5" and "6" open Alipay, "7" launches the mini program, and other types
 * show a toast.
 */
package com.fendenix.yaohs.module.pay_new;

import android.content.Context;

import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.ViewChangeForwarder;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.pay_bean.PayGetBean;
import com.fendenix.yaohs.bean.pay_bean.PostPayBean;
import com.fendenix.yaohs.module.pay_new.pop.EwmPop;

import toast.ToastUtils;

public final class PayRouteListener implements OnAppListener.OnHttpListener {

    public final Context context;
    public final PostPayBean payBean;

    /**
     * Arguments come in the order payBean then context, the reverse of the activity-based
     * listeners.
     */
    public PayRouteListener(PostPayBean payBean, Context context) {
        this.payBean = payBean;
        this.context = context;
    }

    @Override
    public void onCallback(int type, Object... objects) {
        final PostPayBean bean = payBean;
        final String payType = bean.payType;
        final Context that = context;
        switch (type) {
            case 100:
                switch (payType) {
                    case "1": {
                        BaseXPopup pop = new EwmPop(that, 1,
                                String.valueOf(objects[0]), bean.payableAmount, bean.orderNumber);
                        pop.setOnViewChangeListener(new ViewChangeForwarder(3));
                        pop.show();
                        return;
                    }
                    case "5":
                    case "6":
                        // String.valueOf turns a null result into the non-empty text "null", which
                        // passes openAlipay's empty check and is used as the code.
                        PayHttpHelper.openAlipay(that, String.valueOf(objects[0]));
                        return;
                    case "7":
                        PayHttpHelper.launchMiniProgram(that, (PayGetBean) objects[0]);
                        return;
                    default:
                        ToastUtils.show(String.valueOf(objects[0]));
                        return;
                }
            case 101:
                ToastUtils.show(String.valueOf(objects[0]));
                return;
            case 102:
                // For contexts that are not a BaseXActivity, such as the application, type 102
                // does nothing.
                if (that instanceof BaseXActivity) {
                    ((BaseXActivity) that).hideLoadingView();
                }
        }
    }
}
