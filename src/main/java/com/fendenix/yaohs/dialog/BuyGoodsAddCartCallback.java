/*
 * Reacts to the reply of NewBuyGoodsDialog's add-to-cart request. On success it toasts, posts
 * event 332133, marks the goods of the dialog's cartTarget as in the cart, refreshes that list and
 * hides the dialog. A non-success reply shows the server message, and a failure shows a fixed
 * network toast. cartTarget is read only when the reply arrives, so whatever the dialog holds at
 * that moment decides which row changes.
 */
package com.fendenix.yaohs.dialog;

import android.content.Context;

import com.fendenix.yaohs.base.BaseListXFragment;
import com.fendenix.yaohs.base.event.MyEvent;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.module.activits.fragment.DiscountGoodsHolder;
import com.fendenix.yaohs.module.activits.fragment.DiscountListFragment;
import com.fendenix.yaohs.module.activits.fragment.PromotionListFragment;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

/**
 * Cart-add callback for NewBuyGoodsDialog. On success it also flags the originating list row as in
 * the cart.
 */
class BuyGoodsAddCartCallback extends StringCallBack<HttpRoot<String>> {
    final NewBuyGoodsDialog dialog;

    public BuyGoodsAddCartCallback(NewBuyGoodsDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        ToastUtils.showToast("添加成功");
        // The event is posted before the row update, so it goes out even when no holder is set.
        MyEvent.sendEvent(332133);
        // The row update is skipped when the dialog was opened without a holder.
        if (dialog.cartTarget != null) {
            DiscountGoodsHolder holder = dialog.cartTarget;
            // Holder type 0 means the fragment is a DiscountListFragment. Any other type is cast
            // to PromotionListFragment, and a mismatch throws ClassCastException.
            switch (holder.type) {
                case 0: {
                    BaseListXFragment fragment = (DiscountListFragment) holder.fragment;
                    // The flag is set on the holder's goods before the refresh, so the redraw that
                    // follows sees it.
                    holder.goods.setIsInCart(1);
                    // Refreshing the whole adapter redraws the row whose in-cart flag was just
                    // set.
                    fragment.getAdapter().notifyDataSetChanged();
                    break;
                }
                default: {
                    BaseListXFragment fragment = (PromotionListFragment) holder.fragment;
                    holder.goods.setIsInCart(1);
                    fragment.getAdapter().notifyDataSetChanged();
                    break;
                }
            }

        }
        // The dialog is hidden rather than dismissed, so the dismiss override that hides the
        // keyboard is not called.
        dialog.hide();
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {
        // A non-success code shows the server message, and the dialog stays open for another try.
        ToastUtils.showToast(response.body().message);
    }

    @Override
    public void onError(Response<HttpRoot<String>> response) {
        // super.onError runs first, then the fixed network toast; the dialog is left open.
        super.onError(response);
        ToastUtils.showToast("加入购物车失败,请检查网络是否通畅");
    }
}
