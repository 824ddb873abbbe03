/*
 * Handles the recharge screen's two buttons. Action 0 places an order for activity.amount, and
 * after the server replies it opens the cash register with the returned order id, number and
 * payable amount. Any other action goes back. The loading view shown before the request is hidden
 * on success, on error and on a non-success reply.
 */
package com.fendenix.yaohs.main.page_min.recharge;

import android.view.View;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.rec_bean.RecOkBean;
import com.fendenix.yaohs.module.pay_new.OrderPayTools;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import toast.ToastUtils;

public final class RechargeClickListener extends NoDoubleClickListener {
    public final int action;
    public final RechargeActivity activity;

    public RechargeClickListener(RechargeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (action) {
            case 0: {
                // A zero or negative amount is ignored silently, with no request and no loading
                // view.
                if (activity.amount <= 0) {
                    return;
                }
                activity.showLoadingView();
                Map<String, Object> params = new HashMap<>();
                params.put("recharge_amount", activity.amount);
                OKHttp.post(params
                        , "https://mall.example/api/recharge/order"
                        , new StringCallBack<HttpRoot<RecOkBean>>(MyApp.instance) {
                            @Override
                            public void onSuccessPerfect(Response<HttpRoot<RecOkBean>> response) {
                                activity.hideLoadingView();
                                // The cash register is opened with this activity, so on return
                                // onResume refetches the balance.
                                OrderPayTools.openCashRegister(activity, response.body().content.order_id, response.body().content.order_number, response.body().content.payableAmount, 2);
                            }

                            @Override
                            public void onError(Response<HttpRoot<RecOkBean>> response) {
                                activity.hideLoadingView();
                            }

                            @Override
                            public void onSuccessOther(Response<HttpRoot<RecOkBean>> response) {
                                activity.hideLoadingView();
                                ToastUtils.show(response.body().message);
                            }
                        });
                break;
            }

            // Any action other than 0 acts as back, and the back layout uses action 1.
            default: {
                activity.onBackPressed();
                break;
            }
        }
    }
}
