/*
 * Popup with an OK text, a phone text and a close icon, each bound in initListener to a separate
 * listener class that receives this popup. initView looks up the three views and turns auto-hide
 * off before the listeners are attached.
 */
package com.fendenix.yaohs.module.goods.pop;

import android.widget.ImageView;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;

import popup.GoodsJoinCallListener;
import popup.GoodsJoinCloseListener;
import popup.GoodsJoinHideListener;

public class GoodsJoinPop extends BaseXPopup {

    public static final int DEFAULT_VALUE = 0;

    protected GoodsJoinPop() {
        super(null);
    }

    public TextView okText, phoneText;
    public ImageView closeView;

    @Override
    public final int getLayoutId() {
        return R.layout.pop_goods_join;
    }

    /**
     * Overridden with an empty body, so the base class's initData logic does not run for this
     * popup.
     */
    @Override
    public final void initData() {

    }

    @Override
    public final void initView() {
        okText = findViewById(R.id.pop_goods_ok);
        phoneText = findViewById(R.id.pop_goods_phone);
        closeView = findViewById(R.id.pop_goods_close);

        // Passing false to setAutoHide turns off the base popup's automatic hiding for this popup.
        setAutoHide(false);
    }

    @Override
    public final void initListener() {
        okText.setOnClickListener(new GoodsJoinHideListener(this));
        closeView.setOnClickListener(new GoodsJoinCloseListener(this));
        phoneText.setOnClickListener(new GoodsJoinCallListener(this));
    }
}
