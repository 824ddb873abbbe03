/*
 * Coupon-package sale screen with a banner image, a package list and a buy button. couponBean is
 * the shared state: it is created empty in initCreate, replaced by CouponShopViewChangeListener
 * when the list reports a package, and read by CouponShopOrderClickListener when the user buys.
 * initData fetches one ad for the banner, and onResume reloads the list each time the screen is
 * shown. The ad callback and both listeners use views that initView assigns.
 */
package com.fendenix.yaohs.main.page_min.coupon_shop;

import android.os.Bundle;
import android.support.v4.media.session.UiHelpers;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageList;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.bean.coupon.CouponShopBean;
import com.fendenix.yaohs.main.page_min.coupon_shop.view.CoushopListView;
import com.fendenix.yaohs.tools.ImageLoader;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import app.util.ListUtils;

public class CouponShopActivity extends BaseXActivity {

    public CoushopListView couponListView;
    public TextView buyButton;

    public ImageView imageView;

    public CouponShopBean couponBean;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_pack_xlist;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("券包活动");
        // couponBean is non-null before the list reports anything, and
        // CouponShopOrderClickListener returns early while its id is 0.
        couponBean = new CouponShopBean();
    }


    @Override
    public final void initData() {
        super.initData();
        // Asks for the couponPackage ad position, and page 1 with page size 1 limits the reply to
        // a single ad.
        HashMap map = UiHelpers.paramsOf("position", "couponPackage");
        map.put("pageNumber", 1);
        map.put("pageSize", 1);
        OKHttp.post(map, "https://shop.example/api/promotion/ad/adIndexByPosition", new StringCallBack<HttpRoot<XPageList<HomeItem>>>(this) {
            @Override
            public void onError(Response<HttpRoot<XPageList<HomeItem>>> response) {
                super.onError(response);
                // On a failed request the banner is hidden instead of keeping an empty image area.
                imageView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageList<HomeItem>>> response) {
                // The empty check runs before the get, so index defaultPosition (0) is only read
                // from a non-empty list.
                if (!ListUtils.isEmpty(response.body().content.list)) {
                    HomeItem item = response.body().content.list.get(defaultPosition);
                    ImageLoader.loadGoodsImage(imageView, item.img);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public final void initView() {
        super.initView();
        imageView = findViewById(R.id.coupons_list_img);
        buyButton = findViewById(R.id.coupons_list_ok);
        couponListView = findViewById(R.id.coupons_list_view);
    }

    @Override
    public final void initListener() {
        super.initListener();
        couponListView.setOnViewChangeListener(new CouponShopViewChangeListener(this));
        buyButton.setOnClickListener(new CouponShopOrderClickListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on every resume refetches each package's pay_status, which
        // CouponShopViewChangeListener uses to enable or disable buying.
        couponListView.refreshLoading();
    }

    /**
     * Index of the ad used for the banner: the first entry returned.
     */
    public final static int defaultPosition = 0;
}
