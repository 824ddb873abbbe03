/*
 * Handles a debounced click for one of two goods-detail widgets, picked by the mode given at
 * construction. Mode 0 treats the frame as a GDelAddShopView: it checks the chosen quantity, then
 * posts an add-to-cart request whose reply goes to AddCartCallBack. Any other mode treats the
 * frame as a GdelCouponView and opens the coupon list from that view's context.
 */
package com.fendenix.yaohs.module.goods.view;

import android.view.View;
import android.widget.FrameLayout;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.main.page_home.coupon_new.CouponListActivity;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public final class CartOrCouponClickListener extends NoDoubleClickListener {
    /**
     * Selects the branch in onNoDoubleClick and decides which concrete view type target is cast
     * to.
     */
    public final int mode;
    public final FrameLayout target;

    public CartOrCouponClickListener(FrameLayout frame, int mode) {
        this.mode = mode;
        target = frame;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (mode) {
            case 0: {
                GDelAddShopView addShopView = (GDelAddShopView) target;
                double num = addShopView.getNum();
                // A value of exactly -1 is skipped with no message. Zero or a negative amount only
                // shows the "quantity cannot be 0" toast. For example, 2.5 goes on to the request
                // and 0 stops here.
                if (num != -1) {
                    if (num <= 0) {
                        ToastUtils.show("购买数量不能为0");
                    } else {
                        // The loading indicator is shown before the request is sent.
                        // AddCartCallBack receives the same view, the app instance and the
                        // requested number for handling the reply.
                        addShopView.showViewLoading();
                        final Map<String, Object> map = new HashMap<>();
                        map.put("goodsId", addShopView.shopAddBean.goodsDetail.getId());
                        map.put("type", addShopView.postGoodsAddBean.cartBasketType);
                        // The number is sent in its formatDouble form, the same form used for the
                        // quantity text in QuantityStepClickListener.
                        map.put("number", CommonUtils.formatDouble(num));
                        map.put("other_user_id", addShopView.shopAddBean.accountItem.id);
                        String json = JSONTools.toJSON(map);
                        OKHttp.post(json, "https://mall.shop.example/api/goods/cart/addCart",
                                new AddCartCallBack(addShopView, MyApp.instance, num));
                    }
                }
                break;
            }
            default:
                // Any nonzero mode needs the frame to be a GdelCouponView, otherwise this cast
                // throws.
                CouponListActivity.launch(((GdelCouponView) target).getContext());
                break;
        }
    }
}
