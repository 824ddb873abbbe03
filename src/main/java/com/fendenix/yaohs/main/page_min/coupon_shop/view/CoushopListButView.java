/*
 * Footer view of the coupon-shop list. It inflates its layout, finds the rule text view and gives
 * it a click listener tagged 15. Rule messages passed to setMsg are kept in a public field;
 * nothing in this class reads them itself.
 */
package com.fendenix.yaohs.main.page_min.coupon_shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.coupon.CouponShopMsg;
import com.fendenix.yaohs.main.page_home.home.view.HomeMultiClickListener;

import java.util.List;

/**
 * 优惠券商城--列表底部
 */
public class CoushopListButView extends BaseXViewGroup {
    public List msgList;
    public TextView ruleView;

    public CoushopListButView(Context context) {
        super(context);
    }

    public CoushopListButView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoushopListButView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_cou_shop_but;
    }

    @Override
    public final void iniView() {
        super.iniView();
        ruleView = findViewById(R.id.cshop_guize);

    }

    @Override
    public final void initListener() {
        super.initListener();
        ruleView.setOnClickListener(new HomeMultiClickListener(CoushopListButView.this, 15));

    }

    /**
     * Keeps the reference it is given. The list stays null until the coupon list view passes in
     * the package's des.
     */
    public void setMsg(List<CouponShopMsg> msgList) {
        this.msgList=msgList;
    }
}
