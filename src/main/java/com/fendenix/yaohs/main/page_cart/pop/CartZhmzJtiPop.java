/*
 * Shows the tiered gifts of one combination gift offer for editing. iniCreateData keeps a
 * converted copy of the bean from data[0]. initView shows the title and the exchange cap, and
 * hands the copy's gift list to a CartGiftAdapter. initListener sends confirm to
 * CartZhmzJtiConfirmListener and close to a ViewClickListener.
 */
package com.fendenix.yaohs.main.page_cart.pop;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ViewClickListener;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.cart_bean.CartZhmzBean;

import java.util.ArrayList;

/**
 * 组合满赠（阶梯）：按门槛兑换赠品数量。data[0] is the cart's CartZhmzBean; the popup edits a copy,
 * and confirm hands the copy back through callback 1 (closing throws the changes away).
 */
public class CartZhmzJtiPop extends BaseXPopup {
    public CartZhmzBean giftBean;
    public CartGiftAdapter giftAdapter;

    public CartZhmzJtiPop(Context context, int type, Object[] data) {
        super(context, type, data);
    }

    @Override
    public final void iniCreateData(Object... data) {
        super.iniCreateData(data);
        // A null gift list is swapped for an empty one, so the adapter built in initView always
        // has a list to bind.
        giftBean = JSONTools.modelAconvertoB(data[0], CartZhmzBean.class);
        if (giftBean.gift == null) {
            giftBean.gift = new ArrayList<>();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_cart_zhmz_jti;
    }

    @Override
    public final void initView() {
        super.initView();
        TextView titleText = findViewById(R.id.pop_zhmz_title);
        // A null or empty describe falls back to the offer's name.
        titleText.setText(TextUtils.isEmpty(giftBean.describe) ? giftBean.name : giftBean.describe);
        TextView maxText = findViewById(R.id.pop_zhmz_max);
        // A discount_condition of 1 labels the cap in 元 and any other value in 个. For example,
        // max_threshold 3 with condition 2 reads 最多可兑换 3个.
        maxText.setText("最多可兑换 " + giftBean.max_threshold + (giftBean.discount_condition == 1 ? "元" : "个"));
        // The adapter gets the copy's own list object, not a new list, so changes made through it
        // stay in the bean that confirm hands back.
        giftAdapter = new CartGiftAdapter(this, giftBean.gift);
        RecyclerView recyclerView = findViewById(R.id.pop_zhmz_re);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(giftAdapter);
    }

    @Override
    public final void initListener() {
        super.initListener();
        findViewById(R.id.pop_zhmz_ok).setOnClickListener(new CartZhmzJtiConfirmListener(this));
        findViewById(R.id.pop_zhmz_close).setOnClickListener(new ViewClickListener(this, 10));
    }
}
