/*
 * Popup holding the award list: its view lookup starts the embedded WheelPopListView's loading,
 * and a clearButton tap is handled by CouponClickListener2 with code 24.
 */
package com.fendenix.yaohs.main.page_home.wheel.pop;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.main.page_home.wheel.view.WheelPopListView;
import com.fendenix.yaohs.module.coupon.CouponClickListener2;

public class WheelListPop extends BaseXPopup {

    public WheelListPop(@NonNull Context context, int type, Object[] data) {
        super(context, type, data);
    }

    public ImageView clearButton;

    @Override
    public final int getLayoutId() {
        return R.layout.pop_wheel_list;
    }

    @Override
    public final void initListener() {
        super.initListener();
        // clearButton is assigned in initView, so that must run before this method.
        clearButton.setOnClickListener(new CouponClickListener2(this, 24));
    }

    @Override
    public final void initView() {
        super.initView();
        clearButton = (ImageView) findViewById(R.id.pop_whel_clear);
        ((WheelPopListView) findViewById(R.id.pop_whel_view)).refreshLoading();
    }

}
