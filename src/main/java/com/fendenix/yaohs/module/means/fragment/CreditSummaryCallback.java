/*
 * Reads one CreditBean reply and writes it into CreditFragment. The available credit goes to
 * balanceText, the formatted credit line to creditUseText, and the repayment list to a field.
 * There is no paging. Failures only show a toast and write nothing.
 */
package com.fendenix.yaohs.module.means.fragment;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.mod_bean.CreditBean;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.lzy.okgo.model.Response;
import toast.ToastUtils;

/**
 * Loads the credit summary: available credit, total credit line and the repayment list.
 */
class CreditSummaryCallback extends StringCallBack<HttpRoot<CreditBean>> {

    /**
     * Target fragment. Its text views and repaymentList field are written directly on success.
     */
    final CreditFragment fragment;

    @Override
    public void onError(Response<HttpRoot<CreditBean>> response) {
        this.fragment.getContext();
        ToastUtils.showToast("网络错误,请检查网络是否通畅");
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<CreditBean>> response) {
        this.fragment.getContext();
        ToastUtils.showToast(response.body().message);
    }

    /**
     * A null content would throw at the first setText, so in that case no view or field is
     * changed.
     */
    @Override
    public void onSuccessPerfect(Response<HttpRoot<CreditBean>> response) {
        // Both amounts pass through formatPrice. The total is shown as "总额度:<amount>元".
        this.fragment.balanceText.setText(PriceFormatter.formatPrice(response.body().content.availableCredit));
        this.fragment.creditUseText.setText("总额度:" + PriceFormatter.formatPrice(response.body().content.creditLine) + "元");
        // The repayment list is only stored here and not displayed. A failed request leaves any
        // earlier list in place.
        this.fragment.repaymentList = response.body().content.creditRepaymentList;
    }

    public CreditSummaryCallback(final CreditFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }
}
