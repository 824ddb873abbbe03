/*
 * Click handler for one cart row, the item held by CartBaoView, whose action is chosen by index.
 * Index 0 toggles selection, 1 edits the quantity through a numeric popup, and any other value
 * deletes the item at once. Selection changes and deletions both go to CartManager: it receives
 * either the currently checked goods or a deletion list.
 */
package com.fendenix.yaohs.main.page_cart.cart_view;

import android.app.Activity;
import android.view.View;

import com.fendenix.yaohs.bean.cart_bean.CartItem;
import com.fendenix.yaohs.bean.cart_bean.ChoiceGoods;
import com.fendenix.yaohs.main.page_cart.CartManager;
import com.fendenix.yaohs.main.page_cart.pop.XNumInputPop;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import app.listener3.CartItemWrapper;

import java.util.ArrayList;

public final class CartBaoClickListener extends NoDoubleClickListener {
    public final int index;
    public final CartBaoView baoView;

    public CartBaoClickListener(CartBaoView baoView, int index) {
        this.index = index;
        this.baoView = baoView;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        switch (index) {
            case 0: // 选中
                CartItem itemX = baoView.item;
                // Selection is stored as 1 or 0. Any value other than 1 becomes 1, so 1 → 0 and 0
                // → 1.
                itemX.setSelection(itemX.getSelection() == 1 ? 0 : 1);
                // After the flip, the full set of checked goods is re-read from CartManager and
                // sent, not only this item.
                CartManager.updateSelect(CartManager.getCheckGoods());
                break;
            case 1: // 更新规格数量
                CartBaoView aboveView = this.baoView;
                Activity context = (Activity) aboveView.getContext();
                double min = aboveView.item.getPackNum();
                // The wrapper carries this listener and code 12 into the popup as its cart item
                // handle. The popup is seeded with the item's pack number as its starting value.
                CartItemWrapper cartItemWrapper = new CartItemWrapper(this, 12);
                XNumInputPop inputNum = new XNumInputPop(context, 2);
                inputNum.cartItem = cartItemWrapper;
                inputNum.number = min;
                // numInputEdit is static on XNumInputPop, so its text is set through the class
                // after the popup is built. formatDouble renders the starting pack number.
                XNumInputPop.numInputEdit.setText("" + CommonUtils.formatDouble(min));
                inputNum.show();
                break;
            default: // 删除立即更新
                ArrayList<ChoiceGoods> clearIds = new ArrayList<>();
                ChoiceGoods good = new ChoiceGoods();
                CartBaoView aboveView2 = this.baoView;

                // Deletion sends a one-element list whose ChoiceGoods is filled from the row's
                // combination id, basket type and pack id.
                good.setFullCombinationId(aboveView2.item.getCombinationId());
                good.setType(aboveView2.item.getBasketType());
                good.setGoodsId(aboveView2.item.getPackId());

                clearIds.add(good);
                CartManager.deleteGoods(clearIds);
                break;
        }
    }
}
