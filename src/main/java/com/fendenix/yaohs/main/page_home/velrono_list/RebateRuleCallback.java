/*
 * Receives the reply to the request sent by RebateTipClickListener and shows its rebate message in
 * a dialog on the owner's activity.
 */
package com.fendenix.yaohs.main.page_home.velrono_list;

import com.fendenix.yaohs.base.XXDialogPop;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.cart_bean.CartRoot;

public final class RebateRuleCallback implements OnAppListener.OnHttpListener {

    public final RebateTipClickListener owner;

    public RebateRuleCallback(RebateTipClickListener o) {
        owner = o;

    }

    @Override
    public final void onCallback(int state, Object... data) {
        // Any failure is caught and ends the callback with no dialog, for example empty data, a
        // first element that is not a CartRoot, or a null rebateInfo.
        try {
            CartRoot rt = (CartRoot) data[0];

            XXDialogPop xxDialogPop = new XXDialogPop(owner.activity);
            xxDialogPop.setDialog("返利规则", rt.rebateInfo.msg);
            xxDialogPop.show();
        } catch (Exception e) {

        }
    }
}
