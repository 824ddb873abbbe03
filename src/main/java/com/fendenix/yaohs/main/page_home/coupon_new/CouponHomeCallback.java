/*
 * Receives the coupon home-page response and updates the CouponListView it was made for. Every
 * outcome first hides the loading indicator. An error shows a fixed network toast, and a
 * non-perfect success shows the server's message. A perfect success loads the page's coupons into
 * the list, then sets up the confirm button from getCouponIds. The claim-all handler keeps a
 * reference to this callback and reads its listView field when clicked.
 */
package com.fendenix.yaohs.main.page_home.coupon_new;

import app.util.ListUtils;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.PageResult;
import com.fendenix.yaohs.bean.min_bean.CouponItem;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

// Referenced classes of package com.fendenix.yaohs.main.page_home.coupon_new:
//            CouponListView, ReceiveAllClickListener

class CouponHomeCallback extends StringCallBack<HttpRoot<PageResult<CouponItem>>>
{

    final CouponListView listView;

    public CouponHomeCallback(CouponListView couponlistview, Context context)
    {
        super(context);
        listView = couponlistview;
    }

    @Override
    public void onError(Response<HttpRoot<PageResult<CouponItem>>> response)
    {
        super.onError(response);
        listView.hideLoading();
        listView.getContext();
        ToastUtils.show("\u67e5\u8be2\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545");
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<PageResult<CouponItem>>> response)
    {
        listView.hideLoading();
        listView.getContext();
        ToastUtils.show(((HttpRoot)response.body()).message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<PageResult<CouponItem>>> response)
    {
        listView.hideLoading();
        try
        {
            // The coupons reach the list before the button is set up, because getCouponIds below
            // reads the adapter's data.
            listView.simpleRequestData(((PageResult)((HttpRoot)response.body()).content).getData(), 0, 0);
            // confirmButton is only assigned by setUpData; when it is null the list still loads
            // and only the button step is skipped.
            if(listView.confirmButton != null)
            {
                // The button is enabled with colour C1 and a fresh ReceiveAllClickListener when at
                // least one coupon has both getReceive() and getReceiveStatus() equal to 0;
                // otherwise it is disabled with colour C4.
                if(!ListUtils.isEmpty(listView.getCouponIds()))
                {
                    listView.confirmButton.setEnabled(true);
                    listView.confirmButton.setBackgroundColor(listView.getContext().getColor(R.color.C1));
                    listView.confirmButton.setText("\u5168\u90e8\u9886\u53d6");
                    listView.confirmButton.setOnClickListener(new ReceiveAllClickListener(this));
                } else
                {
                    listView.confirmButton.setEnabled(false);
                    listView.confirmButton.setBackgroundColor(listView.getContext().getColor(R.color.C4));
                    listView.confirmButton.setText("\u5168\u90e8\u9886\u53d6");
                }
            }
        }
        catch(Exception exception)
        {
            LogUtils.e(exception);
        }
    }
}
