/*
 * Confirms the price typed into a GoodsPriceView's edit field. A valid price hides the keyboard,
 * goes to the view's listener with code 100, is stored as xiugaiPrice and is shown formatted, and
 * the view switches from the edit layout back to the price layout.
 */
package com.fendenix.yaohs.tools.item_goods;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.fendenix.yaohs.tools.PriceFormatter;

public final class PriceConfirmClickListener extends NoDoubleClickListener {

    public final GoodsPriceView view;

    public PriceConfirmClickListener(GoodsPriceView view) {this.view = view;}

    @Override
    public final void onNoDoubleClick(View v) {
        double price;
        try {
            price = Double.parseDouble(view.upPriceEdit.getText().toString());
        } catch (Exception e) {
            price = 0.0D;
        }

        if (price == 0.0D) {
            toast.ToastUtils.show("请输入修改价格");
        } else if (price < view.priceStep) {
            toast.ToastUtils.show("该商品最低售卖价格为" + view.priceStep);
        } else {
            session.UserSession.hideSoftInput(view.upPriceEdit);
            view.getListener().onCallback(100, price);
            view.xiugaiPrice = price;
            view.price.setText(PriceFormatter.priceSpan(price));

            view.priceLayout.setVisibility(View.VISIBLE);
            view.upPriceLayout.setVisibility(View.GONE);
        }
    }
}
