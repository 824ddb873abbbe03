/*
 * Confirm button for CartZhmzPop: it checks the chosen gifts and, only when every check passes,
 * hands pop.giftBean to the pop's listener with code 1 and dismisses the pop. The checks run in
 * order: each chosen gift's num must not exceed its quantity, then a must_buy of 1 needs a total
 * above 0, then a positive all_number caps the total.
 */
package com.fendenix.yaohs.main.page_cart.pop;

import android.view.View;

import com.fendenix.yaohs.bean.place_bean.GiftMzList;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import toast.ToastHelper;

/**
 * 选择赠品
 */
public final class CartZhmzConfirmListener extends NoDoubleClickListener {
    public final CartZhmzPop pop;

    public CartZhmzConfirmListener(CartZhmzPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        if (pop.giftBean==null){
            return;
        }
        // The sum of num over the chosen gifts; for example, picks of 2 and 3 give 5, which an
        // all_number of 4 rejects.
        int totalCount=0;
//        select{
//            0 未选择
//            1 选择
//        }
        if (pop.giftBean.gift!=null){
            for (GiftMzList gift : pop.giftBean.gift) {
                if (gift.select==1){
                    // The first chosen gift whose num is above its quantity stops the whole
                    // confirm, and its name appears in the toast.
                    if (gift.num>gift.quantity){
                        pop.getContext();
                        ToastHelper.show(gift.name+"库存不足");
                        return;
                    }else {
                        totalCount+=gift.num;
                    }
                }
            }
        }
        //必选
        if (pop.giftBean.must_buy==1&&totalCount==0){
            pop.getContext();
            ToastHelper.show("该活动赠品必选");
            return;
        }

//      选中的赠品总数不能超过 :n
        if (pop.giftBean.all_number > 0 && totalCount > pop.giftBean.all_number) {
            pop.getContext();
            ToastHelper.show("选中的赠品总数不能超过 " +pop.giftBean.all_number);
            return;
        }
        // The listener is optional; without one the pop still dismisses.
        if (pop.getListener() != null) {
            pop.getListener().onCallback(1, pop.giftBean);
        }
        pop.dismiss();

    }
}
