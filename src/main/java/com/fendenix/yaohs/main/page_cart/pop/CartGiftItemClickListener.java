/*
 * Handles row taps in the CartZhmzPop gift list by toggling the tapped GiftMzList's select flag (1
 * chosen, 0 not) and then redrawing the whole list. With discount_type 1 the choice is single, and
 * choosing a row clears all the others. Otherwise rows toggle independently. In both modes
 * must_buy decides whether the last chosen gift can be removed.
 */
package com.fendenix.yaohs.main.page_cart.pop;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.place_bean.GiftMzList;
import toast.ToastHelper;

public final class CartGiftItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CartZhmzPop pop;

    public CartGiftItemClickListener(CartZhmzPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //点击赠品事件
        if (pop.giftBean==null||pop.giftBean.gift==null){
            return;
        }
        GiftMzList item = (GiftMzList) pop.giftAdapter.getItem(position);
        if (item==null){
            return;
        }

        if (pop.giftBean.discount_type==1){
            if (item.select==1){
                // In single choice, a non-zero must_buy makes a tap on the chosen row do nothing,
                // so one gift always stays picked.
                if (pop.giftBean.must_buy==0){
                    item.select=0;
                }
            }else {
                // Clearing every row before setting this one leaves exactly one gift chosen.
                for (GiftMzList itemChild : pop.giftBean.gift) {
                    itemChild.select=0;
                }
                item.select=1;
            }
            pop.giftAdapter.notifyDataSetChanged();
        }else {
            if (item.select==1){
                if (pop.giftBean.must_buy==0){
                    item.select=0;
                }else {
                    // Counts the chosen rows so the tapped one is cleared only if another stays
                    // chosen: with two chosen, the tap clears this one; with one chosen, the toast
                    // says a gift is required.
                    int totalC=0;
                    for (GiftMzList gft : pop.giftBean.gift) {
                        if (gft.select==1){
                            totalC++;
                        }
                    }

                    if (totalC>1){
                        item.select=0;
                    }else {
                        pop.getContext();
                        ToastHelper.show("该活动赠品必选");
                    }
                }
            }else {
                item.select=1;
            }
            pop.giftAdapter.notifyDataSetChanged();
        }
    }
}
