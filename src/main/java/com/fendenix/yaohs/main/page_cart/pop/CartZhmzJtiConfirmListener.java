/*
 * Confirm button for CartZhmzJtiPop: it weighs each chosen gift as check_number times threshold
 * and sums these with DecimalMath. It passes pop.giftBean to the listener with code 1 and
 * dismisses the pop only when that sum stays within max_threshold and, if must_buy is 1, is above
 * zero. GiftNumberWatcher applies the same sum while the user types.
 */
package com.fendenix.yaohs.main.page_cart.pop;

import android.view.View;

import com.fendenix.yaohs.bean.place_bean.GiftMzList;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import app.util.ListUtils;
import math.DecimalMath;
import toast.ToastHelper;

/**
 * 确认所选赠品
 */
public final class CartZhmzJtiConfirmListener extends NoDoubleClickListener {
    public final CartZhmzJtiPop pop;

    public CartZhmzJtiConfirmListener(CartZhmzJtiPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View v) {
//        select{
//            0 未选择
//            1 选择
//        }
        double count1 = 0d;
        if (!ListUtils.isEmpty(pop.giftBean.gift)) {
            for (GiftMzList gift : pop.giftBean.gift) {
                if (gift.select == 1) {
                    count1 = DecimalMath.add(count1, DecimalMath.multiply(gift.check_number, gift.threshold));
                }
            }
        }

        //超过最大可兑换数
        if (count1 > pop.giftBean.max_threshold) {
            pop.getContext();
            ToastHelper.show("已选赠品超出限制，请修改后再试");
            return;
        }
        //必选
        if (pop.giftBean.must_buy == 1 && count1 == 0) {
            pop.getContext();
            ToastHelper.show("请至少选择一件赠品");
            return;
        }

        pop.getListener().onCallback(1, pop.giftBean);
        pop.dismiss();
    }
}
