/*
 * Handles taps on the checkbox, quantity field and plus/minus buttons of goods rows in one cart
 * group. It finds the tapped goods through CartManager's cart list at the list view's index and
 * the adapter position. A checkbox tap flips the goods' selection and has CartManager update the
 * selection. Plus and minus change the temporary quantity in place, redraw the row and schedule a
 * CartNumberUpdateTask on a per-goods Timer. The quantity field opens a numeric input popup. None
 * of the quantity actions run unless the goods' update flag is 1.
 */
package com.fendenix.yaohs.main.page_cart.cart_view;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.cart_bean.BaseCartBean;
import com.fendenix.yaohs.bean.cart_bean.CartGoods;
import com.fendenix.yaohs.bean.cart_bean.CartItem;
import com.fendenix.yaohs.dialog.NumInputPop;
import com.fendenix.yaohs.main.page_cart.CartManager;
import com.fendenix.yaohs.main.page_cart.NumInputCallback;

import keyboard.KeyboardUtils;

import calc.CalcResult;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * Handles selection and quantity clicks on goods rows of a {@link CartListZhView}.
 */
public final class CartItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final CartListZhView listView;
    /**
     * Pending update timers keyed by goods id. An entry's old timer is cancelled before it is
     * replaced, so only the newest timer for a goods still holds a scheduled task.
     */
    private final Map<Integer, Timer> timers = new HashMap<>();

    public CartItemChildClickListener(CartListZhView cartListZhView) {
        this.listView = cartListZhView;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (view.getId()) {
            case R.id.check_0:
                // The adapter position i indexes the group's goods list directly, so the adapter's
                // rows must line up one to one with that list.
                CartGoods cartGoods2 = (CartGoods) ((CartItem) ((BaseCartBean) CartManager.getCartBeans().get(this.listView.index)).baseBean).getList().get(i);
                int i2 = 1;
                if (cartGoods2.getSelection() == 1) {
                    i2 = 0;
                }
                cartGoods2.setSelection(i2);
                // The new selection is written to the goods first, so getCheckGoods already
                // reflects the toggle when updateSelect runs.
                CartManager.updateSelect(CartManager.getCheckGoods());
                return;
            case R.id.et_num_in:
                CartGoods cartGoods3 = (CartGoods) ((CartItem) ((BaseCartBean) CartManager.getCartBeans().get(this.listView.index)).baseBean).getList().get(i);
                if (cartGoods3.getIsUpdateNumber() != 1) {
                    return;
                }
                double cartTempNumber = cartGoods3.getCartTempNumber();
                int goodsId = cartGoods3.getId();
                // The popup gets the current quantity and the step. The callback gets the goods,
                // its id, the quantity before editing and the code 1. The cast requires the list
                // view's context to be an Activity.
                NumInputPop.newInstance((Activity) this.listView.getContext(), cartTempNumber, KeyboardUtils.getStep(cartGoods3), new NumInputCallback(this, cartGoods3, goodsId, cartTempNumber, 1)).show();
                return;
            case R.id.iv_btn_add:
                CartGoods cartGoods4 = (CartGoods) ((CartItem) ((BaseCartBean) CartManager.getCartBeans().get(this.listView.index)).baseBean).getList().get(i);
                if (cartGoods4.getIsUpdateNumber() != 1) {
                    return;
                }
                CartListZhView cartListZhView = this.listView;
                cartListZhView.getContext();
                // Proposes the current quantity plus one step and lets adjustNumber settle the
                // final value. For example, quantity 3 with step 2 proposes 5; if 5 comes back,
                // the quantity becomes 5 and the row is redrawn.
                CalcResult q = KeyboardUtils.adjustNumber(cartGoods4, cartGoods4.getCartTempNumber() + KeyboardUtils.getStep(cartGoods4));
                // An unchanged result makes the tap a no-op: nothing is redrawn and nothing is
                // scheduled.
                if (q.value == cartGoods4.getCartTempNumber()) {
                    return;
                }
                cartGoods4.setCartTempNumber(q.value);
                cartListZhView.adapter.notifyItemChanged(i);
                // Restart the delay so only the last change within 800 ms is submitted
                Timer timer = this.timers.get(cartGoods4.getId());
                if (timer != null) {
                    timer.cancel();
                }
                this.listView.timer = new Timer();
                this.timers.put(cartGoods4.getId(), this.listView.timer);
                // Type 1 marks an increase. Each goods row keeps its own timer, shared by both
                // buttons; the timer field on listView holds the latest one.
                this.listView.timer.schedule(new CartNumberUpdateTask(this, cartGoods4, 1), 800);
                return;
            case R.id.iv_btn_cut:
                CartGoods cartGoods5 = (CartGoods) ((CartItem) ((BaseCartBean) CartManager.getCartBeans().get(this.listView.index)).baseBean).getList().get(i);
                if (cartGoods5.getIsUpdateNumber() != 1) {
                    return;
                }
                CartListZhView cartListZhView2 = this.listView;
                cartListZhView2.getContext();
                // Mirrors the plus button but subtracts one step, e.g. 5 with step 2 proposes 3.
                // The task below gets type 0 instead of 1.
                CalcResult q2 = KeyboardUtils.adjustNumber(cartGoods5, cartGoods5.getCartTempNumber() - KeyboardUtils.getStep(cartGoods5));
                if (q2.value == cartGoods5.getCartTempNumber()) {
                    return;
                }
                cartGoods5.setCartTempNumber(q2.value);
                cartListZhView2.adapter.notifyItemChanged(i);
                Timer timer2 = this.timers.get(cartGoods5.getId());
                if (timer2 != null) {
                    timer2.cancel();
                }
                this.listView.timer = new Timer();
                this.timers.put(cartGoods5.getId(), this.listView.timer);
                this.listView.timer.schedule(new CartNumberUpdateTask(this, cartGoods5, 0), 800);
                return;
            default:
                return;
        }
    }
}
