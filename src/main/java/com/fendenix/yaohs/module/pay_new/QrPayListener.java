/*
 * Turns a third-party scan-pay reply into an on-screen code. On type 100 it takes the
 * XYEWMPlayBean from objects[0] and shows its payData in an EwmPop, together with the stored
 * bean's amount and order number. Errors show a toast and 102 hides the loading view.
 */
package com.fendenix.yaohs.module.pay_new;

import com.fendenix.yaohs.base.BaseRootActivity;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.pay_bean.PostPayBean;
import com.fendenix.yaohs.bean.pay_bean.XYEWMPlayBean;
import com.fendenix.yaohs.main.page_cart.cart_view.CartListener;
import com.fendenix.yaohs.module.pay_new.pop.EwmPop;

import toast.ToastUtils;

public final class QrPayListener implements OnAppListener.OnViewChangeListener {

    public final CashRegisterPayActivity activity;
    public final PostPayBean payBean;

    public QrPayListener(CashRegisterPayActivity activity, PostPayBean payBean) {
        this.activity = activity;
        this.payBean = payBean;
    }

    @Override
    public void onCallback(int type, Object... objects) {
        // Only BaseRootActivity members are used, so the activity is held through that supertype.
        final BaseRootActivity that = activity;
        switch (type) {
            case 100:
                // objects[0] must be a non-null XYEWMPlayBean, because payData is read from it
                // without a check.
                final XYEWMPlayBean cb = (XYEWMPlayBean) objects[0];
                PostPayBean pb = payBean;
                BaseXPopup pop = new EwmPop(that, 1, cb.payData, pb.payableAmount, pb.orderNumber);
                // Popup events go to a CartListener over this listener with code 6, where
                // PayResultListener uses 5.
                pop.setOnViewChangeListener(new CartListener(this, 6));
                pop.show();
                return;
            case 101:
                ToastUtils.show(String.valueOf(objects[0]));
                return;
            case 102:
                that.hideLoadingView();
        }
    }
}
