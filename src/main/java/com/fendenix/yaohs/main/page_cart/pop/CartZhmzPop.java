/*
 * Shows the gifts of one combination gift offer as a pickable list. iniCreateData keeps a
 * converted copy of the bean from data[0], with a null gift list made empty. initView gives that
 * list to a CartGoodsAdapter in the offer's edit mode. Row taps go to CartGiftItemClickListener,
 * confirm to CartZhmzConfirmListener and close to a ViewClickListener.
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
 * 组合满赠：选择赠品。data[0] is the cart's CartZhmzBean; the popup edits a copy, and confirm hands
 * the copy back through callback 1 (closing throws the changes away).
 */
public class CartZhmzPop extends BaseXPopup {
    public CartZhmzBean giftBean;
    public CartGoodsAdapter giftAdapter;

    public CartZhmzPop(Context context, int type, Object[] data) {
        super(context, type, data);
    }

    @Override
    public final void iniCreateData(Object... data) {
        super.iniCreateData(data);
        // Every edit below works on this copy, so the bean passed in stays as it was unless
        // confirm hands the copy back.
        giftBean = JSONTools.modelAconvertoB(data[0], CartZhmzBean.class);
        if (giftBean.gift == null) {
            giftBean.gift = new ArrayList<>();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_cart_zhmz;
    }

    @Override
    public final void initView() {
        super.initView();
        TextView titleText = findViewById(R.id.pop_zhmz_title);
        titleText.setText(TextUtils.isEmpty(giftBean.describe) ? giftBean.name : giftBean.describe);
        // discount_type 2 lets the quantity of each gift be typed in
        giftAdapter = new CartGoodsAdapter(R.layout.item_zhmz_pop_item, 0, giftBean.gift);
        // Set before the adapter is attached to the RecyclerView, so the first bind already uses
        // the offer's mode.
        giftAdapter.editMode = giftBean.discount_type;
        RecyclerView recyclerView = findViewById(R.id.pop_zhmz_re);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(giftAdapter);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Row taps and the confirm button both get this popup and so reach giftBean and
        // giftAdapter.
        giftAdapter.setOnItemClickListener(new CartGiftItemClickListener(this));
        findViewById(R.id.pop_zhmz_ok).setOnClickListener(new CartZhmzConfirmListener(this));
        findViewById(R.id.pop_zhmz_close).setOnClickListener(new ViewClickListener(this, 11));
    }
}
