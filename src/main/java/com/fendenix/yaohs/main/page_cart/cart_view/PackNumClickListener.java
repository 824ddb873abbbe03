/*
 * Changes a package's count by one on each tap and submits the new count after an 800 ms pause.
 * The count is written to the package item and its text view at once. The submission goes through
 * a CartGoodsTimerTask carrying a new CartGoods built from the package's basket type, pack id and
 * count. Both buttons share the bao view's single timer field.
 */
package com.fendenix.yaohs.main.page_cart.cart_view;

import android.view.View;

import com.fendenix.yaohs.bean.cart_bean.CartGoods;
import com.fendenix.yaohs.tools.CommonUtils;

import toast.ToastUtils;

import java.util.Timer;

/**
 * Decreases (type 0) or increases (any other type) the package count of a {@link CartBaoView}.
 */
public final class PackNumClickListener implements View.OnClickListener {
    public final int type;
    public final CartBaoView baoView;

    public PackNumClickListener(CartBaoView cartBaoView, int i) {
        this.type = i;
        this.baoView = cartBaoView;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                CartBaoView cartBaoView = baoView;
                double packNum = cartBaoView.item.getPackNum();

                // The minimum is inclusive: with minimum 2, a count of 3 drops to 2, and a further
                // tap only shows the toast.
                if (packNum <= cartBaoView.item.getMinimum()) {
                    ToastUtils.show("最少购买" + cartBaoView.item.getMinimum() + "份");
                } else {
                    double d = packNum - 1.0d;
                    cartBaoView.item.setPackNum(d);
                    // A fresh CartGoods is built on each tap, holding only the basket type, the
                    // pack id as its id, the new count and an empty combination id. Each scheduled
                    // task therefore keeps the count from its own tap.
                    CartGoods cartGoods = new CartGoods();
                    cartGoods.setFullCombinationId("");
                    cartGoods.setBasketType(cartBaoView.item.getBasketType());
                    cartGoods.setId(cartBaoView.item.getPackId());
                    cartGoods.setCartTempNumber(cartBaoView.item.getPackNum());
                    cartBaoView.numText.setText(CommonUtils.formatDouble(cartBaoView.item.getPackNum()));
                    // Restart the delay so only the last change within 800 ms is submitted
                    Timer timer = cartBaoView.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    Timer timer2 = new Timer();
                    cartBaoView.timer = timer2;
                    timer2.schedule(new CartGoodsTimerTask(this, cartGoods, 0), 800);
                }
                return;
            default:
                CartBaoView cartBaoView2 = baoView;
                double packNum2 = cartBaoView2.item.getPackNum();
                // The quantity caps the count the same way: quantity 5 with count 5 shows the
                // toast, while count 4 rises to 5.
                if (packNum2 >= cartBaoView2.item.getQuantity()) {
                    ToastUtils.show("最多购买" + cartBaoView2.item.getQuantity() + "份");
                } else {
                    double d2 = packNum2 + 1.0d;
                    cartBaoView2.item.setPackNum(d2);
                    CartGoods cartGoods2 = new CartGoods();
                    cartGoods2.setFullCombinationId("");
                    cartGoods2.setBasketType(cartBaoView2.item.getBasketType());
                    cartGoods2.setId(cartBaoView2.item.getPackId());
                    cartGoods2.setCartTempNumber(cartBaoView2.item.getPackNum());
                    cartBaoView2.numText.setText(CommonUtils.formatDouble(cartBaoView2.item.getPackNum()));
                    Timer timer3 = cartBaoView2.timer;
                    if (timer3 != null) {
                        timer3.cancel();
                    }
                    Timer timer4 = new Timer();
                    cartBaoView2.timer = timer4;
                    // The pending task from either button was cancelled above, so a quick minus
                    // followed by a plus submits only the plus.
                    timer4.schedule(new CartGoodsTimerTask(this, cartGoods2, 1), 800);
                }
                return;
        }
    }
}
