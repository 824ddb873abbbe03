/*
 * Handles one page of the full coupon list for CouponAllFragment. The page goes to the list view
 * first. Then every loaded coupon is scanned, and if the host is CouponActivity, the ids still
 * claimable are stored in its couponIds and the claim-all button is shown or hidden. A network
 * error or non-success reply ends the load for the same page with a toast and leaves couponIds and
 * the button unchanged.
 */
package com.fendenix.yaohs.module.coupon;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.PageResult;
import com.fendenix.yaohs.bean.min_bean.CouponItem;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class CouponAllListCallback extends StringCallBack<HttpRoot<PageResult<CouponItem>>> {
    final CouponAllFragment owner;
    /**
     * The page this request asked for; it is passed back on every outcome so the list view ties
     * the result to it.
     */
    final int page;

    public CouponAllListCallback(CouponAllFragment couponAllFragment, Context context, int pageNumber) {
        super(context);
        owner = couponAllFragment;
        page = pageNumber;
    }

    @Override
    public void onError(Response<HttpRoot<PageResult<CouponItem>>> response) {
        CouponAllFragment.getCouponListViewForError(owner).simpleRequestError(page);
        owner.getContext();
        ToastUtils.show("查询失败，请检查网络是否通畅");
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<PageResult<CouponItem>>> response) {
        CouponAllFragment.getCouponListViewForData(owner).simpleRequestError(page);
        owner.getContext();
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<PageResult<CouponItem>>> response) {
        // The fragment asks for 1000 coupons per page, so total / 1000 rounded up is the page
        // count: 2500 coupons give 3 pages. Zero coupons would give 0, so it is raised to 1.
        double total = response.body().content.getTotal() / 1000.0;
        List<CouponItem> items = response.body().content.getData();
        int totalPage = (int) Math.ceil(total);
        // Applies to a zero total only: 0 / 1000 gives 0 pages, and any positive total gives at
        // least 1.
        if (totalPage < 1){
            totalPage =1;
        }
        CouponAllFragment.getCouponListView(owner).simpleRequestData(items, page, totalPage);
        // Collect the coupons that can still be received and update the "receive all" button
        ArrayList arrayList = new ArrayList();
        // The whole adapter is scanned, not just this page, so coupons from earlier pages count
        // too.
        List<CouponItem> alldatas = owner.getAdapter().getData();
        for (CouponItem item : alldatas) {
            // A coupon counts as claimable only when both getReceive and getReceiveStatus are 0.
            if (item.getReceive() == 0 && item.getReceiveStatus() == 0) {
                arrayList.add(item.getId());
            }
        }
        FragmentActivity activity = owner.getActivity();
        // The button lives in the host activity, so it is updated only when the host is
        // CouponActivity.
        if (activity instanceof CouponActivity) {
            CouponActivity couponActivity = (CouponActivity) activity;
            // Replaced even when empty, so a later claim-all reads only the ids found by this
            // scan.
            couponActivity.couponIds = arrayList;
            if (arrayList.size() > 0) {
                couponActivity.llBtnReceive.setVisibility(View.VISIBLE);
                couponActivity.tvBtnReceive.setText("全部领取");
            } else {
                couponActivity.llBtnReceive.setVisibility(View.GONE);
            }
        }
    }
}
