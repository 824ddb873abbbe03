/*
 * Shows the logout button at the bottom of the page: a single text view found in iniView. Taps on
 * it go to CouponClickListener2 with this view and code 16.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.ywy_min.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.module.coupon.CouponClickListener2;

// 底部退出按钮
public class MinyOutView extends BaseXViewGroup {

    public TextView outView;

    public MinyOutView(Context context) {
        super(context);
    }

    public MinyOutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinyOutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_miny_out;
    }

    @Override
    public final void iniView() {
        super.iniView();
        outView = findViewById(R.id.miny_out);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Code 16 is what separates this tap from the other views' taps that share
        // CouponClickListener2.
        outView.setOnClickListener(new CouponClickListener2(this, 16));
    }
}
