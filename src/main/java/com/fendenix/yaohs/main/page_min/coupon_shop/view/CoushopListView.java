/*
 * Coupon-shop list that fetches coupon packages over HTTP and shows the coupons of the first
 * package. On success it attaches a header and footer once, fills them from that package, and
 * hands its coupon_info to simpleRequestData. It then reports the package to the owner's listener
 * with code 100. The adapter is a MultiTypeItemAdapter of type 6 that starts empty, and isRefresh
 * returns true.
 */
package com.fendenix.yaohs.main.page_min.coupon_shop.view;

import android.content.Context;
import android.util.AttributeSet;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.coupon.CouponShopBean;
import com.fendenix.yaohs.main.page_home.new_person.MultiTypeItemAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 优惠券商城--列表
 */
public class CoushopListView extends BaseLitsViewGroup {

    public CoushopListView(Context context) {
        super(context);
    }

    public CoushopListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoushopListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * page is not sent, so every call issues the same single GET for the full list.
     */
    @Override
    public final void httpRequestData(int page) {
        OKHttp.get("https://shop.example/api/couponPackage/index",
                new StringCallBack<HttpRoot<List<CouponShopBean>>>(getContext()) {
                    @Override
                    public void onError(Response<HttpRoot<List<CouponShopBean>>> response) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<List<CouponShopBean>>> response) {
                        hideLoading();
                        try {
                            // Only the first package is shown. If content is empty, this line
                            // throws and the catch only logs it, so the list keeps its earlier
                            // contents.
                            CouponShopBean sbean = response.body().content.get(0);
                            CoushopListTopView topView = null;
                            CoushopListButView butView = null;
                            // The header count acts as a first-load flag. Header and footer are
                            // added only when none exist, so a refresh does not stack duplicates.
                            if (getAdapter().getHeaderLayoutCount() == 0) {
                                topView = new CoushopListTopView(getContext());
                                butView = new CoushopListButView(getContext());
                                getAdapter().addHeaderView(topView);
                                getAdapter().addFooterView(butView);
                            }
                            // topView and butView stay null when the views already exist, so the
                            // title and rule messages are written only on the call that created
                            // them.
                            if (topView != null)
                                topView.setTitle(sbean.name);
                            if (butView != null)
                                butView.setMsg(sbean.des);

                            // Loads the package's coupon_info into the list through the base
                            // class, with both extra arguments 0.
                            simpleRequestData(sbean.coupon_info, 0, 0);

                            // Code 100 hands the whole package to the owner's listener after the
                            // list has been filled.
                            getListener().onCallback(100, sbean);
                        } catch (Exception e) {
                            LogUtils.e(e);
                        }
                    }

                    @Override
                    public void onSuccessOther(Response<HttpRoot<List<CouponShopBean>>> response) {
                        hideLoading();
                        ToastUtils.show(response.body().message);
                    }
                });
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new MultiTypeItemAdapter(R.layout.re_cou_shop_list, 6, new ArrayList<>());
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }
}
