/*
 * Header view of the coupon-shop list that inflates its layout and exposes a setter for its title
 * text.
 */
package com.fendenix.yaohs.main.page_min.coupon_shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;

/**
 * 优惠券商城--列表头部
 */
public class CoushopListTopView extends BaseXViewGroup {

    public TextView titleView;

    public CoushopListTopView(Context context) {
        super(context);
    }

    public CoushopListTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoushopListTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_cou_shop_top;
    }

    @Override
    public final void iniView() {
        super.iniView();
        ImageView timgView = findViewById(R.id.cshop_timg);
        titleView = findViewById(R.id.cshop_ttitle);
    }

    /**
     * Relies on iniView having found titleView; CoushopListView calls this right after
     * construction.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }
}
