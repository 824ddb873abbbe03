/*
 * Click handler for two CartZhenpinPop controls, chosen by mode. Mode 0 submits the gift held in
 * pop.selectedBean through CartZhenpinPop.submitGift. Any other mode passes the search bar's input
 * field to CartZhenpinPop.focusInput.
 */
package com.fendenix.yaohs.main.page_cart.pop;

import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.bean.cart_bean.CartZhepBean;
import com.fendenix.yaohs.tools.LastInputEditText;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import toast.ToastUtils;

public final class CartZhenpinClickListener extends NoDoubleClickListener {
    public final int mode;

    public final CartZhenpinPop pop;

    public CartZhenpinClickListener(CartZhenpinPop pop,int mode){
        this.mode = mode;
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (this.mode){
            case 0:
                try {

                    CartZhepBean currentBean = pop.selectedBean;
                    // selectedBean is set by CartZhenpinItemChildClickListener when a row's check
                    // view is tapped; until then the user is asked to choose a gift.
                    if (currentBean == null) {
                        ToastUtils.show("请选择赠品");
                        return;
                    }
                    CartZhenpinPop.submitGift(pop, currentBean);

                } catch (Exception e) {
                    // Any exception from the submission is logged and not rethrown, so the click
                    // handler returns normally.
                    LogUtils.e(e);
                }
                break;
            default: {

                LastInputEditText edtView = pop.searchBar.getEdtView();
                CartZhenpinPop.focusInput(pop,edtView);

            }
                break;
        }
    }
}
