/*
 * Popup that WheelDrawAction opens when a finished spin's startBean has a null get; it takes no
 * data, and its clearButton tap is handled by CouponClickListener2 with code 25.
 */
package com.fendenix.yaohs.main.page_home.wheel.pop;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.module.coupon.CouponClickListener2;

public class WheelWinningNoPop extends BaseXPopup {

    public ImageView clearButton;

    public WheelWinningNoPop(@NonNull Context context, int type) {
        super(context, type);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_wheel_no_winn;
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Depends on initView having assigned clearButton first.
        clearButton.setOnClickListener(new CouponClickListener2(this, 25));
    }

    @Override
    public final void initView() {
        super.initView();
        clearButton = (ImageView) findViewById(R.id.pop_wheno_clear);
    }
}
