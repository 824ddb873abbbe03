/*
 * Payment-type popup for recharges, built on BaseXPopup. initView binds the list container, shows
 * a zero price and wires the close button, and a click on that button dismisses the popup.
 */
package com.fendenix.yaohs.main.page_min.recharge.rec_pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.tools.PriceFormatter;

public class RecPayDialog extends BaseXPopup implements View.OnClickListener {

    public LinearLayout payList;

    @Override
    public final void initView() {
        // Kept as a field so initData can remove its rows.
        payList = findViewById(R.id.dpay_lyout);
        TextView dpay_price = findViewById(R.id.dpay_price);
        // The price shown always starts at 0.0, formatted through PriceFormatter.priceSpan.
        dpay_price.setText(PriceFormatter.priceSpan(0.0));
        findViewById(R.id.iv_btn_close).setOnClickListener(this);
    }
    @Override
    public final void initData() {
        payList.removeAllViews();
        throw null;
    }
    @Override
    public final int getLayoutId() {
        return R.layout.dialog_paytype_rec;
    }

    @Override
    public final void onClick(View v) {
        // Only the close button is registered with this listener, so clicks with any other id do
        // nothing.
        int id = v.getId();
        if (id == R.id.iv_btn_close) {
            dismiss();
        }
    }

    protected RecPayDialog() {
        super(null);
    }

}
