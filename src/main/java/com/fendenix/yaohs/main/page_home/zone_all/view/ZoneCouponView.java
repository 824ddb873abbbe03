/*
 * Shows a horizontal strip of coupons that stays hidden until the server returns at least one.
 * getCoupenList fetches the list, and applyCoupons passes it to setData, which shows or hides the
 * view and swaps the adapter's data. receiveCoupon posts the chosen coupon ids as JSON, reloads
 * the list on success, and shows a toast for each outcome. The receive button and item clicks go
 * to HomeMultiClickListener and ZoneCouponItemClickListener2, each built with this view.
 */
package com.fendenix.yaohs.main.page_home.zone_all.view;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.min_bean.CouponItem;
import com.fendenix.yaohs.main.page_home.home.view.HomeMultiClickListener;
import com.lzy.okgo.model.Response;

import app.home.adapter.HomeMultiAdapter;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZoneCouponView extends BaseXViewGroup {
    public HomeMultiAdapter couponAdapter;
    public ImageView receiveButton;
    public RecyclerView couponRecycler;
    public List coupons;

    public ZoneCouponView(Context context) {
        super(context);
    }

    public ZoneCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoneCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);

        // The adapter is built on this list at creation; setData later replaces both the field and
        // the adapter's data with the server's list.
        coupons = new ArrayList();
        couponAdapter = new HomeMultiAdapter(R.layout.re_zone_coupon, 16, coupons);
    }

    @Override
    public final void iniView() {
        super.iniView();
        receiveButton = findViewById(R.id.zone_coup_lq);
        couponRecycler = findViewById(R.id.zone_coup_re);

        couponRecycler.setAdapter(couponAdapter);
        couponRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        couponRecycler.setNestedScrollingEnabled(false);

        // The view starts hidden so an empty strip never shows before data arrives; setData makes
        // it visible only for a non-empty list.
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        receiveButton.setOnClickListener(new HomeMultiClickListener(this, 13));
        couponAdapter.setOnItemClickListener(new ZoneCouponItemClickListener2(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_zone_coupon;
    }

    public void getCoupenList() {
        OKHttp.get("https://shop.example/api/promotion/Coupon/List", new StringCallBack<HttpRoot<List<CouponItem>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<CouponItem>>> response) {

                // content passes through the raw List parameter of applyCoupons into setData's
                // List<CouponItem>, so its element type is not checked at compile time.
                applyCoupons(ZoneCouponView.this, response.body().content);
            }

            // Errors are ignored, so the strip keeps its previous visibility and data.
            @Override
            public void onError(Response<HttpRoot<List<CouponItem>>> response) {
            }
        });
    }

    /**
     * Delegates to the private setData of the given view.
     */
    public static void applyCoupons(ZoneCouponView view, List list) {

        view.setData(list);


    }


    private void setData(List<CouponItem> data) {
        // An empty or missing list hides the whole view instead of showing an empty strip.
        if (ListUtils.isEmpty(data)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        coupons = data;
        couponAdapter.setNewData(coupons);
    }

    public static void receiveCoupon(ZoneCouponView view, ArrayList idList) {
        HashMap hashMap = new HashMap();
        // The whole id list goes under the single key couponId, and the map is passed through
        // JSONTools.toJSON before posting.
        hashMap.put("couponId", idList);

        OKHttp.post(JSONTools.toJSON(hashMap), "https://shop.example/api/promotion/coupon/getCoupon", new StringCallBack<HttpRoot<String>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                // A successful claim reloads the coupon list, so the strip shows the server's new
                // state.
                view.getCoupenList();

                view.getContext();
                ToastUtils.show("领取成功");
            }

            @Override
            public void onError(Response<HttpRoot<String>> response) {
                view.getContext();
                ToastUtils.show("领取失败,请检查网络是否通畅");
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<String>> response) {
                view.getContext();
                // Shows the server's message from the response body.
                ToastUtils.show(response.body().message);
            }
        });
    }
}
