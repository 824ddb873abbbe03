/*
 * Receives the number chosen in the quantity popup and applies it to the goods it was created for.
 * The value goes through KeyboardUtils.adjustNumber. Only if the goods still has the recorded id
 * and the adjusted value differs from the starting number is the goods updated and sent at once
 * through updateGoodsCart. Type 0 serves CartItemClickListener and also sets the cart number and
 * refreshes the total. Any other type serves CartItemChildClickListener and sets only the temp
 * number. The listener is cast by type, so the type must match the listener passed.
 */
package com.fendenix.yaohs.main.page_cart;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.cart_bean.CartGoods;
import com.fendenix.yaohs.bean.cart_bean.CartPrice;
import com.fendenix.yaohs.dialog.OnValueChosenListener;
import com.fendenix.yaohs.main.page_cart.cart_view.CartItemChildClickListener;
import com.fendenix.yaohs.tools.PriceFormatter;

import keyboard.KeyboardUtils;
import calc.CalcResult;

/**
 * desc   : 输入框的回调
 */
public final class NumInputCallback implements OnValueChosenListener {
    public final BaseQuickAdapter.OnItemChildClickListener listener;
    public final CartGoods goods;
    public final int goodsId;
    public final double oldNumber;

    public final int type;

    public NumInputCallback(BaseQuickAdapter.OnItemChildClickListener listener, CartGoods goods, int goodsId, double oldNumber, int type) {
        this.type = type;
        this.listener = listener;
        this.goods = goods;
        this.goodsId = goodsId;
        this.oldNumber = oldNumber;
    }

    @Override
    public final void onValueChosen(double value) {
        switch (type) {
            case 0: {
                CartItemClickListener listener = (CartItemClickListener) this.listener;
                listener.fragment.getContext();
                CartGoods goods = this.goods;
                CalcResult result = KeyboardUtils.adjustNumber(goods, value);
                // Skips the update if this CartGoods now holds a different goods id than when the
                // popup opened.
                if (goods.getId() == goodsId) {
                    // E.g. if the popup opened at 10 and the adjusted value is 10, nothing is
                    // sent.
                    if (result.value != oldNumber) {
                        goods.setCartTempNumber(result.value);
                        goods.setCartNumber(result.value);
                        // The total is recomputed after the count is set, because calculatePrice
                        // reads the temp number.
                        CartPrice cartPrice = CartManager.getCartPrice();
                        listener.fragment.priceText.setText(PriceFormatter.priceSpan(cartPrice.price));
                        CartManager.updateGoodsCart(goods);
                    }
                }
                break;
            }

            default: {
                CartItemChildClickListener listener = (CartItemChildClickListener) this.listener;
                listener.listView.getContext();
                CartGoods goods = this.goods;
                CalcResult result = KeyboardUtils.adjustNumber(goods, value);
                if (goods.getId() == goodsId) {
                    if (result.value != oldNumber) {
                        // The cart number and price text stay unchanged here; the temp number set
                        // here is the count that updateGoodsCart sends.
                        goods.setCartTempNumber(result.value);
                        CartManager.updateGoodsCart(goods);
                    }
                }
                break;
            }
        }
    }
}
