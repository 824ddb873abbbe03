/*
 * Handles taps on child views inside cart rows, dispatching on the view id. Each row branch reads
 * the CartGoods at the tapped position from CartManager.getCartBeans, then changes its count,
 * toggles its selection, opens a number input, deletes it or opens its detail page; the clear
 * button instead asks for confirmation before deleting invalid goods. Count changes are shown at
 * once, while the server update is delayed through a DelayedUpdateTask per basket id. Selection
 * changes recompute the total locally and then post the new selection state.
 */
package com.fendenix.yaohs.main.page_cart;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.XXPopup;
import com.fendenix.yaohs.bean.cart_bean.CartGoods;
import com.fendenix.yaohs.bean.cart_bean.CartPrice;
import com.fendenix.yaohs.bean.cart_bean.ChoiceGoods;
import com.fendenix.yaohs.dialog.NumInputPop;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.views.SwipeLinearLayout;

import keyboard.KeyboardUtils;
import calc.CalcResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * desc   : 购物车的点击事件的处理
 */
public final class CartItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final NewCartFragment fragment;
    /**
     * One Timer per basket id, so a tap on one row never cancels another row's pending update; a
     * later tap on the same row replaces that row's entry.
     */
    private final Map<String, Timer> timers = new HashMap<>();

    public CartItemClickListener(NewCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NewCartFragment fragment = this.fragment;
        switch (view.getId()) {
            // Confirming runs CartClickListener type 2, which deletes every invalid item; the
            // cancel action is null.
            case R.id.tv_btn_clear:
                XXPopup xxPopup = new XXPopup(fragment.getActivity(),
                        "温馨提示",
                        "是否确定清除无效商品",
                        "确定", "取消", new CartClickListener(2), null);
                xxPopup.show();
                break;
            case R.id.iv_btn_add: { //增加商品数量
                // position indexes the full cart bean list, so the bean at that index must hold a
                // CartGoods for the cast to succeed.
                CartGoods goods = (CartGoods) CartManager.getCartBeans().get(position).baseBean;
                // Goods whose isUpdateNumber is not 1 cannot change count, so the tap is ignored.
                if (goods.getIsUpdateNumber() != 1) {
                    return;
                }
                fragment.getContext();
                double initial = goods.getCartTempNumber();
                double currentNumber = initial;
                // One step is added before adjustNumber settles the value, e.g. a count of 10 with
                // a step of 5 proposes 15.
                CalcResult result = KeyboardUtils.adjustNumber(goods, currentNumber + KeyboardUtils.getStep(goods));

                // If adjustment leaves the count unchanged, nothing is redrawn and no request is
                // scheduled.
                if (result.value == goods.getCartTempNumber()) {
                    return;
                }
                goods.setCartTempNumber(result.value);
                // Both numbers are set so that the row and calculatePrice, which reads the temp
                // number, show the new count at once.
                goods.setCartNumber(result.value);
                fragment.listView.getAdapter().notifyItemChanged(position);
                // Cancelling the row's previous timer debounces fast taps: only the last change of
                // a row within 800 ms is sent to the server.
                Timer timer = timers.get(goods.getBasketId());
                if (timer != null) {
                    timer.cancel();
                }
                // The newest timer is also stored in fragment.timer, which therefore holds only
                // the most recent timer across all rows.
                timer = fragment.timer = new Timer();
                timers.put(goods.getBasketId(), timer);
                // DelayedUpdateTask reads the shared goods when it fires, so the server receives
                // the count as it stands after the last tap.
                timer.schedule(new DelayedUpdateTask(this, goods, 1), 800);
                break;
            }
            case R.id.iv_btn_cut: { //减少商品数量
                CartGoods goods = (CartGoods) CartManager.getCartBeans().get(position).baseBean;
                if (goods.getIsUpdateNumber() != 1) {
                    return;
                }
                fragment.getContext();
                // One step is subtracted, e.g. 10 with a step of 5 proposes 5, which adjustNumber
                // then settles.
                CalcResult result = KeyboardUtils.adjustNumber(goods, goods.getCartTempNumber() - KeyboardUtils.getStep(goods));

                if (result.value == goods.getCartTempNumber()) {
                    return;
                }
                goods.setCartTempNumber(result.value);
                goods.setCartNumber(result.value);
                fragment.listView.getAdapter().notifyItemChanged(position);
                Timer timer = timers.get(goods.getBasketId());
                if (timer != null) {
                    timer.cancel();
                }
                timer = fragment.timer = new Timer();
                timers.put(goods.getBasketId(), timer);
                timer.schedule(new DelayedUpdateTask(this, goods, 0), 800);
                break;
            }
            case R.id.check_0: {
                CartGoods goods = (CartGoods) CartManager.getCartBeans().get(position).baseBean;
                // Selection flips between 1 and 0; any value other than 1 becomes 1.
                goods.setSelection(goods.getSelection() == 1 ? 0 : 1);
                fragment.listView.getAdapter().notifyDataSetChanged();
                // The select-all icon and the total are updated from local data before the server
                // is told.
                if (CartManager.isAllSelected()) {
                    fragment.checkAllImg.setImageResource(R.drawable.icon_checkbox_regist_h);
                } else {
                    fragment.checkAllImg.setImageResource(R.drawable.icon_checkbox_cart_un);
                }
                CartPrice cartPrice = CartManager.getCartPrice();
                fragment.priceText.setText(PriceFormatter.priceSpan(cartPrice.price));
                // Sends the selection state of every goods and pack, not just this row.
                CartManager.updateSelect(CartManager.getCheckGoods()); //更新选择的数据
                break;
            }
            case R.id.et_num_in: {
                CartGoods goods = (CartGoods) CartManager.getCartBeans().get(position).baseBean;
                if (goods.getIsUpdateNumber() != 1) {
                    return;
                }
                // 初始数量
                double initial = goods.getCartTempNumber();
                int id = goods.getId();
                // 步进
                double step = KeyboardUtils.getStep(goods);
                // The cast needs the fragment to be attached to an Activity. The callback receives
                // the id and starting count so it can skip the update if the goods changed or the
                // chosen value leads to the same count.
                NumInputPop.newInstance((Activity) fragment.getContext(), initial, step, new NumInputCallback(this, goods,
                        id, initial, 0)).show();
                break;
            }
            case R.id.tv_delete: { //删除商品
                // The swipe row is closed first; getViewByPosition returns null when the row is
                // not on screen, and then that step is skipped.
                SwipeLinearLayout swipeLayout = (SwipeLinearLayout) adapter.getViewByPosition(position, R.id.ll_swipe);
                if (swipeLayout != null) {
                    swipeLayout.autoScroll(1);
                }
                CartGoods goods = (CartGoods) CartManager.getCartBeans().get(position).baseBean;
                if (goods == null) return;
                ArrayList<ChoiceGoods> list = new ArrayList<>();
                list.add(new ChoiceGoods(goods));
                CartManager.deleteGoods(list);
                break;
            }
            case R.id.ll_item:
                CartGoods goods = (CartGoods) CartManager.getCartBeans().get(position).baseBean;
                // The detail page is opened with getCartGoodsId, not getId.
                GoodsDetailActivity.start(fragment.getContext(), goods.getCartGoodsId());
                break;
        }
    }
}
