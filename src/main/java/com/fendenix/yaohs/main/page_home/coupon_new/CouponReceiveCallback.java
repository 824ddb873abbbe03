/*
 * Handles the reply to a coupon claim posted by CouponListView.receiveCoupons. Each outcome hides
 * the loading view. An error shows a fixed network toast, and a non-perfect success shows the
 * server's message. A perfect success calls refreshLoading, the same call setUpData uses for the
 * first load, and then shows a fixed success toast.
 */
package com.fendenix.yaohs.main.page_home.coupon_new;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

// Referenced classes of package com.fendenix.yaohs.main.page_home.coupon_new:
//            CouponListView

class CouponReceiveCallback extends StringCallBack<HttpRoot<String>>
{

    final CouponListView listView;

    public CouponReceiveCallback(CouponListView couponlistview, Context context)
    {
        super(context);
        listView = couponlistview;
    }

    @Override
    public void onError(Response<HttpRoot<String>> response)
    {
        super.onError(response);
        listView.hideLoadingView();
        listView.getContext();
        ToastUtils.show("\u9886\u53D6\u5931\u8D25,\u8BF7\u68C0\u67E5\u7F51\u7EDC\u662F\u5426\u901A\u7545");
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response)
    {
        listView.hideLoadingView();
        listView.getContext();
        ToastUtils.show(((HttpRoot)response.body()).message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response)
    {
        listView.hideLoadingView();
        listView.refreshLoading();
        listView.getContext();
        ToastUtils.show("\u9886\u53D6\u6210\u529F");
    }
}
