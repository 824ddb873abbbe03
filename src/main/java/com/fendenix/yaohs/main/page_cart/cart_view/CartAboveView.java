/*
 * Header strip above the cart with a horizontal row of filter tabs (CartSiftBean), a promotion
 * hint and two rows whose buttons use CartAboveClickListener with codes 0 and 1. The strip starts
 * hidden. getUpTab fetches the tabs for a logged-in user and, only when the list is non-empty,
 * shows the strip, marks the first tab clicked and replaces the adapter data. The getters expose
 * the inner views and the current tab list to callers.
 */
package com.fendenix.yaohs.main.page_cart.cart_view;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiItemAdapter;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.cart_bean.CartSiftBean;
import com.lzy.okgo.model.Response;

import session.UserSession;

import java.util.ArrayList;
import java.util.List;

public class CartAboveView extends BaseXViewGroup {

    public LinearLayout velronoView;
    public TextView velronoText;
    public TextView velronoOk;

    public LinearLayout byLayout;
    public TextView byText;
    public TextView goText;

    //优惠提示
    public TextView youhuiText;
    public RecyclerView recyclerView;
    public MultiItemAdapter adapter;
    /**
     * Starts as the adapter's initial list; a successful getUpTab replaces it with the response
     * list, which is also passed to setNewData.
     */
    public List<CartSiftBean> list;

    public CartAboveView(Context context) {
        super(context);
    }

    public CartAboveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CartAboveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_cart_above;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        list = new ArrayList<>();
        adapter = new MultiItemAdapter(R.layout.re_cart_sift, 6, list);

    }

    @Override
    public final void iniView() {
        super.iniView();

        byLayout = findViewById(R.id.view_abcart_byly );
        velronoView = findViewById(R.id.view_abcart_fllyout );
        velronoText = findViewById(R.id.view_abcart_fltxt );
        velronoOk = findViewById(R.id.view_abcart_ok);
        byText = findViewById(R.id.view_abcart_bytxt);
        goText = findViewById(R.id.view_abcart_go);
        youhuiText = findViewById(R.id.view_abcart_yhtip);

        recyclerView = (RecyclerView) findViewById(R.id.view_abcart_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        // Hidden until getUpTab receives at least one tab.
        setVisibility(View.GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Tab clicks go to CartSiftClickListener, which is given this view.
        adapter.setOnItemClickListener(new CartSiftClickListener(this));
        velronoOk.setOnClickListener(new CartAboveClickListener(CartAboveView.this, 0));
        goText.setOnClickListener(new CartAboveClickListener(CartAboveView.this, 1));

    }

    public void getUpTab() {
        // Without a login no request is made, and the strip keeps its current visibility.
        if (!UserSession.isLogin()) return;
        // The callback is built with MyApp.instance as its context, not this view's context.
        OKHttp.get("https://shop.example/api/goods/cart/carTab", new StringCallBack<HttpRoot<List<CartSiftBean>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<CartSiftBean>>> response) {
                if (!ListUtils.isEmpty(response.body().content)) {
                    CartAboveView.this.setVisibility(View.VISIBLE);
                    // The first tab is preselected on every successful fetch, replacing any
                    // earlier selection.
                    response.body().content.get(0).isClick = true;
                    list = response.body().content;
                    adapter.setNewData(list);
                }
            }

            // Errors are ignored, so the strip keeps its current tabs and visibility.
            @Override
            public void onError(Response<HttpRoot<List<CartSiftBean>>> response) {
            }
        });
    }

    /**
     * Before a successful fetch this is the empty initial list, never null.
     */
    public List<CartSiftBean> getSiftList() {
        return list;
    }

    public TextView getYouhuiTxt() {
        return youhuiText;
    }

    public TextView getVelronoTxt() {
        return velronoText;
    }

    public TextView getVelronoOk() {
        return velronoOk;
    }

    public TextView getByView() {
        return byText;
    }

    public LinearLayout getVelronoView() {
        return velronoView;
    }

    public LinearLayout getByLyoutView() {
        return byLayout;
    }
}
