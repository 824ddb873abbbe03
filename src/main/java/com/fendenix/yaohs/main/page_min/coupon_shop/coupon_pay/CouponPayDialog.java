/*
 * Popup for choosing a coupon pay method, built from dialog_paytype_coupon. initView binds the
 * option container, shows a formatted price of 0.0 and wires the close button to dismiss. initData
 * empties the option container before filling it.
 */
package com.fendenix.yaohs.main.page_min.coupon_shop.coupon_pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.tools.PriceFormatter;

public class CouponPayDialog extends BaseXPopup implements View.OnClickListener {

    public LinearLayout payLayout;

    @Override
    public void initView() {
        payLayout = (android.widget.LinearLayout) findViewById(R.id.dpay_lyout);
        ((TextView) findViewById(R.id.dpay_price)).setText(PriceFormatter.priceSpan(0.0));
        findViewById(R.id.iv_btn_close).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_paytype_coupon;
    }

    @Override
    public void initData() {
        payLayout.removeAllViews();
        throw null;
    }

    @Override
    public void onClick(View v) {
        // Only the close button is registered here, so every other id falls through with no
        // action.
        switch (v.getId()) {
            case R.id.iv_btn_close:
                dismiss();
                break;
        }
    }

    protected CouponPayDialog() {
        super(null);
    }

}
