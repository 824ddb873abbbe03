/*
 * Handles taps on child views in the CartConpenPop list: a tap on the re_cc_cd view calls
 * MainActivity.start with the pop's context and argument 0, then hides the pop, while taps on any
 * other child view do nothing.
 */
package com.fendenix.yaohs.main.page_cart.pop;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.main.MainActivity;

public final class CartCouponClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final CartConpenPop pop;

    public CartCouponClickListener(CartConpenPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId()== R.id.re_cc_cd){
            MainActivity.start(pop.getContext(),0);
            pop.hide();

        }

    }
}
