/*
 * Shows coupons in a horizontal row with a "more" button and a receive button, and hides itself
 * when there are no coupons. setData refills the coupons list shared with the adapter.
 * receiveCoupons posts the chosen coupon ids; on success it marks the matching coupons as received
 * and redraws the row. initListener uses the adapter from iniCreate and the views from iniView.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.lzy.okgo.model.Response;

import adapter.MultiItemAdapter;
import toast.ToastUtils;
import app.util.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeCouponsView extends BaseXViewGroup {
    public RecyclerView recyclerView;
    public TextView receiveButton;
    public LinearLayout moreButton;

    public MultiItemAdapter adapter;
    /**
     * Backing list shared with the adapter; setData refills it in place and receiveCoupons updates
     * its items.
     */
    public ArrayList<HomeItem> coupons;
    public HomeCouponsView(Context context) {
        super(context);
    }

    public HomeCouponsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeCouponsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_coup;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);

        coupons = new ArrayList<>();
        // 25 is a type value passed to MultiItemAdapter together with the coupon item layout.
        adapter = new MultiItemAdapter(R.layout.item_home_view_coupon,25,coupons);
    }

    @Override
    public final void iniView() {
        super.iniView();
        receiveButton = (TextView)findViewById(R.id.tv_btn_receive);
        moreButton = (LinearLayout)findViewById(R.id.tv_btn_more);
        recyclerView = (RecyclerView) findViewById(R.id.coup_re);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL));
        recyclerView.setNestedScrollingEnabled(false);
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Tag 0 gives the more button and tag 1 the receive button to the same
        // CouponsClickListener type.
        moreButton.setOnClickListener(new CouponsClickListener(this, 0));
        adapter.setOnItemClickListener(new CouponItemClickListener(this));

        receiveButton.setOnClickListener(new CouponsClickListener(this, 1));
    }

    public void setData(List<HomeItem> item) {
        // Null or empty input hides the section and keeps the old coupons.
        if (ListUtils.isEmpty(item)) {
            setVisibility(GONE);
            return;
        }
        // Clearing and adding keeps the adapter's list the same object as coupons, which
        // receiveCoupons relies on when it walks view.coupons.
        coupons.clear();
        coupons.addAll(item);
        adapter.setNewData(coupons);
        setVisibility(VISIBLE);
    }

    public RecyclerView getRe() {
        return recyclerView;
    }



    /**
     * Static, so the target view is passed in. Each entry of list is cast to Integer and compared
     * with coupon ids, and the whole list goes out as a JSON body under couponId.
     */
    public static void receiveCoupons(final HomeCouponsView view, final ArrayList list){
        Map<String, Object> doparams = new HashMap<>();
        doparams.put("couponId",list);
        OKHttp.post(
                JSONTools.toJSON(doparams)
                , "https://mall.store.example/api/promotion/coupon/getCoupon",
                new StringCallBack<HttpRoot<String>>(MyApp.instance) {
                    // This callback only shows the server's message; no coupon is marked.
                    @Override
                    public void onSuccessOther(Response<HttpRoot<String>> response) {
                        ToastUtils.show(response.body().message);
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                        // Compares each sent id with every coupon, so n ids against m coupons
                        // makes n times m checks. For example, sending [3] sets receive = 1 on the
                        // coupon whose id is 3.
                        for (int i = 0; i <list.size() ; i++) {
                            for (int j = 0; j < view.coupons.size(); j++) {
                                if((Integer)list.get(i) == ((HomeItem)view.coupons.get(j)).id){
                                    ((HomeItem)view.coupons.get(j)).receive = 1;
                                }
                            }
                        }
                        // The whole row is redrawn because the changed items are not tracked by
                        // position.
                        view.adapter.notifyDataSetChanged();
                        ToastUtils.show("领取成功");
                    }

                    @Override
                    public void onError(Response<HttpRoot<String>> response) {
                        // Coupon states stay unchanged on error.
                        ToastUtils.show("领取失败,请检查网络是否通畅");
                    }
                });
    }
}
