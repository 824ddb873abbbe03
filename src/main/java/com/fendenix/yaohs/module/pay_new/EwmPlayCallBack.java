/*
 * Relays a request that returns an XYEWMPlayBean to a view-change listener: 101 with a text from
 * onError or onSuccessOther, 100 with the bean on success, and 102 from onFinish, which also hides
 * the loading view.
 */
package com.fendenix.yaohs.module.pay_new;

import android.content.Context;

import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.pay_bean.XYEWMPlayBean;
import com.lzy.okgo.model.Response;

class EwmPlayCallBack extends StringCallBack<HttpRoot<XYEWMPlayBean>> {
    final OnAppListener.OnViewChangeListener listener;
    final Context context;

    public EwmPlayCallBack(Context cf, OnAppListener.OnViewChangeListener listener, Context context) {
        super(cf);
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onError(Response<HttpRoot<XYEWMPlayBean>> response) {
        listener.onCallback(101, "支付失败");
    }

    @Override
    public void onFinish() {
        listener.onCallback(102);
        // Only a BaseXActivity context has a loading view to hide; any other context is left as it
        // is.
        if (context instanceof BaseXActivity)
            ((BaseXActivity) context).hideLoadingView();
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<XYEWMPlayBean>> response) {
        listener.onCallback(101, response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<XYEWMPlayBean>> response) {

        XYEWMPlayBean bean = response.body().content;
        // A success without content is reported the way onFinish reports completion, 102 and the
        // loading view hidden, instead of 100, so the listener never receives a null bean.
        if (bean == null) {
            listener.onCallback(102);
            if (context instanceof BaseXActivity)
                ((BaseXActivity) context).hideLoadingView();
        } else {
            listener.onCallback(100, bean);
        }
    }
}
