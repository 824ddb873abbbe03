/*
 * Hosts the coupon list screen. initCreate sets a fixed title and shows the top and title bars.
 * initView finds the CouponListView and the coupon_list_ok text view, then hands that view to
 * setUpData, which stores it as the confirm button and calls refreshLoading.
 */
package com.fendenix.yaohs.main.page_home.coupon_new;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.UiHelpers;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;

public class CouponListActivity extends BaseXActivity
{

    public CouponListView couponListView;

    public CouponListActivity() { }

    /**
     * Static entry point; the caller only supplies a Context, and no extras are passed.
     */
    public static void launch(Context context)
    {
        UiHelpers.startActivity(context, CouponListActivity.class);
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.activity_coupon_list;
    }

    @Override
    public final void initCreate(Bundle bundle)
    {
        super.initCreate(bundle);
        setTitleText("\u9886\u5238\u4E2D\u5FC3");
        isTopVisible(true);
        isTitleVisible(true);
    }

    @Override
    public final void initView()
    {
        super.initView();
        couponListView = findViewById(R.id.coupon_list_view);
        TextView textView = findViewById(R.id.coupon_list_ok);
        couponListView.setUpData(textView);
    }
}
