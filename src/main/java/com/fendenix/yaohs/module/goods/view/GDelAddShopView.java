/*
 * A row that lets the user pick a quantity of one goods item for a shop account and add it to the
 * cart. iniCreate makes the PostGoodsAddBean before any data arrives and iniView binds the child
 * views. setData must then be called with a GdelShopAddBean: it fills in the name and the default
 * quantity and attaches the click listeners and the QuantityWatcher. The listeners and
 * AddCartCallBack read and write the public fields directly, and shopAddBean stays null until
 * setData runs.
 */
package com.fendenix.yaohs.module.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewLoadingGroup;
import com.fendenix.yaohs.bean.common.GdelShopAddBean;
import com.fendenix.yaohs.bean.common.PostGoodsAddBean;
import com.fendenix.yaohs.bean.min_bean.AccountItem;
import com.fendenix.yaohs.tools.QuantityWatcher;

import keyboard.KeyboardUtils;

public class GDelAddShopView extends BaseXViewLoadingGroup {
    public TextView shopNameView;
    public ImageView addCartView;
    public ImageView minusView;
    public ImageView plusView;
    public EditText numEditText;

    public GdelShopAddBean shopAddBean;
    public PostGoodsAddBean postGoodsAddBean;

    public GDelAddShopView(Context context) {
        super(context);
    }

    public GDelAddShopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GDelAddShopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_add_shop;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // One bean lives for the whole life of the view; setData overwrites its mnum and
        // cartBasketType instead of replacing it.
        postGoodsAddBean = new PostGoodsAddBean();
    }

    @Override
    public final void iniView() {
        super.iniView();
        shopNameView = (TextView) findViewById(R.id.add_shop_name);
        addCartView = (ImageView) findViewById(R.id.add_shop_addcart);
        minusView = (ImageView) findViewById(R.id.add_shop_miuns);
        plusView = (ImageView) findViewById(R.id.add_shop_add);
        numEditText = (EditText) findViewById(R.id.add_shop_num);
    }

    /**
     * Parses the trimmed field text and passes the number through KeyboardUtils.checkNum for the
     * goods detail, returning its value. Empty or non-numeric text, or a call before setData while
     * shopAddBean is still null, throws inside the try, so the caller gets -1.
     */
    public double getNum() {
        try {
            String text = numEditText.getText().toString().trim();
            double num = Double.parseDouble(text);
            return KeyboardUtils.checkNum(shopAddBean.
                    goodsDetail, num).value;
        }catch (Exception e){
            // 输入无效时返回 -1
        }
        return -1;
    }

    public void setData(GdelShopAddBean shopAddBean) {
        this.shopAddBean = shopAddBean;
        AccountItem accountItem = shopAddBean.accountItem;
        shopNameView.setText(accountItem.username);

        int type = shopAddBean.goodsDetail.getCartBasketType();
        // The default comes from the goods detail, not from the text already typed, so each
        // setData call resets the quantity field.
        postGoodsAddBean.mnum = KeyboardUtils.getDefaultNum(shopAddBean.goodsDetail);
        postGoodsAddBean.cartBasketType = type;
        numEditText.setText(postGoodsAddBean.getStringNum());

        // The int picks the action inside each listener class: 1 for minus and 0 for plus on the
        // step listener, and 0 on the cart listener, which GdelCouponView uses with 1.
        addCartView.setOnClickListener(new CartOrCouponClickListener(this, 0));
        minusView.setOnClickListener(new QuantityStepClickListener(this, 1));
        plusView.setOnClickListener(new QuantityStepClickListener(this, 0));

        // The watcher is built on the current goods detail and reports edits of the field through
        // MnumChangeListener.
        new QuantityWatcher(getContext(), numEditText, this.shopAddBean.goodsDetail)
                .setOnViewChangeListener(new MnumChangeListener(this));
    }
}
