/*
 * Maps the outcome of one coupon page request onto CouponListFragment's listView. Network errors
 * and non-success replies both call simpleRequestError with the page held since construction; only
 * the toast text differs. Success passes the rows, the page and a page count derived from the
 * reply's total.
 */
package com.fendenix.yaohs.module.means.fragment;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.PageResult;
import com.fendenix.yaohs.bean.common.CouponStatus;
import com.lzy.okgo.model.Response;
import toast.ToastUtils;

/**
 * Response handler for one coupon page in CouponListFragment.
 */
class CouponListCallback extends StringCallBack<HttpRoot<PageResult<CouponStatus>>> {

    final CouponListFragment fragment;

    /**
     * The page this request was for. It is sent back to the list on every outcome, so each reply
     * is matched to its own request.
     */
    final int page;

    public CouponListCallback(final CouponListFragment fragment, Context context, final int page) {
        super(context);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onError(Response<HttpRoot<PageResult<CouponStatus>>> response) {
        this.fragment.listView.simpleRequestError(this.page);
        this.fragment.getContext();
        ToastUtils.showToast("查询失败，请检查网络是否通畅");
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<PageResult<CouponStatus>>> response) {
        this.fragment.listView.simpleRequestError(this.page);
        this.fragment.getContext();
        ToastUtils.showToast(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<PageResult<CouponStatus>>> response) {
        PageResult<CouponStatus> pageResult = response.body().content;
        // The page count uses a divisor of 200 rather than 40. For example, 401 coupons give 3
        // pages.
        this.fragment.listView.simpleRequestData(pageResult.getData(), this.page, (int)Math.ceil(pageResult.getTotal() / 200.0D));
    }
}
