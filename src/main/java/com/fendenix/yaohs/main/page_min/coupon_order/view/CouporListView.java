/*
 * Paged, refreshable list of coupon-package orders built on BaseLitsViewGroup. The base class gets
 * the row adapter from setAdapter and the refresh flag from isRefresh, and it calls
 * httpRequestData with a page number. Each call sends a GET for that page. Every outcome hides the
 * loading indicator, a non-success reply toasts the server message, and a success hands the rows
 * and paging numbers back through simpleRequestData.
 */
package com.fendenix.yaohs.main.page_min.coupon_order.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageData;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.coupon.CouponShopOrder;
import com.fendenix.yaohs.main.page_home.new_person.MultiTypeItemAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import toast.ToastUtils;

/**
 * 券包订单列表 CouporListView
 */
public class CouporListView extends BaseLitsViewGroup {

    public CouporListView(Context context) {
        super(context);
    }

    public CouporListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouporListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean isRefresh() {
        // Always true, so this list always reports itself as refreshable.
        return true;
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // The list starts empty. The type argument 5 is passed through to MultiTypeItemAdapter
        // along with the row layout, and CouponOrderItemClickListener later casts these items back
        // to CouponShopOrder.
        return new MultiTypeItemAdapter(R.layout.re_coupor_item, 5, new ArrayList<>());
    }

    /**
     * pageNumber is sent as the page query parameter. Paging then follows the current_page and
     * last_page the server sends back.
     */
    @Override
    public final void httpRequestData(int pageNumber) {
        // The page number is joined straight onto the query string, and the callback uses the
        // application instance as its context rather than this view's context.
        OKHttp.get("https://shop.example/api/user/transaction/getCouponPackageOrderList?page=" + pageNumber, new StringCallBack<HttpRoot<XPageData<CouponShopOrder>>>(MyApp.instance) {
            @Override
            public void onError(Response<HttpRoot<XPageData<CouponShopOrder>>> response) {
                CouporListView.this.hideLoading();
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<XPageData<CouponShopOrder>>> response) {
                CouporListView.this.hideLoading();
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<CouponShopOrder>>> response) {
                CouporListView.this.hideLoading();
                // The rows and both page numbers go to the base class together. For example,
                // current_page 3 with last_page 3 marks the last page the server holds.
                CouporListView.this.simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.last_page);
            }
        });
    }
}
