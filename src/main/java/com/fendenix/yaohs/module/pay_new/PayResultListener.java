/*
 * Handles the payOrder reply for CashRegisterPayActivity and chooses by the bean's payType how to
 * present the result. For "1" it shows an EwmPop with the returned string, amount and order
 * number. For "5" and "6" it marks payment pending and opens Alipay, and for "7" it marks payment
 * pending and launches the WeChat mini program. Other types and errors show a toast, and type 102
 * hides the loading view.
 */
package com.fendenix.yaohs.module.pay_new;

import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.pay_bean.PayGetBean;
import com.fendenix.yaohs.bean.pay_bean.PostPayBean;
import com.fendenix.yaohs.main.page_cart.cart_view.CartListener;
import com.fendenix.yaohs.module.pay_new.pop.EwmPop;

import toast.ToastUtils;

public final class PayResultListener implements OnAppListener.OnHttpListener {

    public final CashRegisterPayActivity activity;
    public final PostPayBean payBean;

    public PayResultListener(CashRegisterPayActivity activity, PostPayBean payBean) {
        this.activity = activity;
        this.payBean = payBean;
    }

    @Override
    public void onCallback(int type, Object... objects) {
        final PostPayBean bean = payBean;
        // payType is switched on only for type 100, where a null value throws
        // NullPointerException; 101 and 102 never read it.
        final String payType = bean.payType;
        final CashRegisterPayActivity that = activity;
        switch (type) {
            case 100:
                switch (payType) {
                    case "1": {
                        BaseXPopup pop = new EwmPop(that, 1,
                                String.valueOf(objects[0]), bean.payableAmount, bean.orderNumber);
                        // Popup view events go to a CartListener built over this listener with
                        // code 5.
                        pop.setOnViewChangeListener(new CartListener(this, 5));
                        pop.show();
                        return;
                    }
                    case "5":
                    case "6":
                        // Only the Alipay and mini-program branches set awaitingPayment. The "1"
                        // popup branch leaves it untouched.
                        that.awaitingPayment = true;
                        PayHttpHelper.openAlipay(that, String.valueOf(objects[0]));
                        return;
                    case "7":
                        that.awaitingPayment = true;
                        // objects[0] must be a PayGetBean here, while the other branches only
                        // convert it to a String.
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
                that.hideLoadingView();
        }
    }
}
