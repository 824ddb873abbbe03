/*
 * Wraps one coupon list for a given status. newInstance stores the status in the arguments,
 * onCreate reads it back, and initView passes it as a string (for example "-1") to the
 * CouponXItemView in the layout.
 */
package com.fendenix.yaohs.module.means.fragment;

import android.os.Bundle;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;

public class CouponTabFragment extends BaseXFragment {
    public int status;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_xcoupon_item;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // If arguments are missing, status stays 0, the same value the unused-coupons tab
            // uses.
            this.status = arguments.getInt("status", 0);
        }
    }

    @Override
    public final void initView() {
        super.initView();
        ((CouponXItemView) findViewById(R.id.coupon_list_view)).setUpData(this.status + "");
    }

    public static CouponTabFragment newInstance(int i) {
        Bundle bundle = new Bundle();
        CouponTabFragment couponTabFragment = new CouponTabFragment();
        // Storing status in the arguments lets it survive when the framework recreates the
        // fragment, which a plain field set after construction would not.
        bundle.putInt("status", i);
        couponTabFragment.setArguments(bundle);
        return couponTabFragment;
    }
}
