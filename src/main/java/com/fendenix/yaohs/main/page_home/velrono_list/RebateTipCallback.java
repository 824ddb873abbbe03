/*
 * Applies the cart tip reply requested by CartTipViewChangeListener to VelronoCoudanListActivity.
 * When a rebate message is present, it goes into cartPriceText and the tip bar is shown; otherwise
 * the bar is hidden.
 */
package com.fendenix.yaohs.main.page_home.velrono_list;

import android.view.View;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.cart_bean.CartRoot;
import com.fendenix.yaohs.bean.velrono_bean.VelronoRebateInfo;

public final class RebateTipCallback implements OnAppListener.OnHttpListener {

    public final CartTipViewChangeListener owner;

    public RebateTipCallback(CartTipViewChangeListener o) {
        owner = o;
    }


    @Override
    public final void onCallback(int state, Object... data) {

        try {
            CartRoot rt = (CartRoot) data[0];
            VelronoRebateInfo m = rt.rebateInfo;

            if(m!=null) {
                owner.activity.cartPriceText.setText(m.msg);

                owner.activity.tipLayout.setVisibility(View.VISIBLE);
            }else{
                owner.activity.tipLayout.setVisibility(View.GONE);
            }
        }catch (Exception e){
            // A reply that cannot be read, such as an empty data array or a first element that is
            // not a CartRoot, hides the bar just as a missing rebateInfo does.
            owner.activity.tipLayout.setVisibility(View.GONE);

        }


    }
}
