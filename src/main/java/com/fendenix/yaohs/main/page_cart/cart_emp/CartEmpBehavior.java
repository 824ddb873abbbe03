/*
 * Supplies an AppBarLayout drag callback whose canDrag returns false, so touches on the bar itself
 * cannot scroll it.
 */
package com.fendenix.yaohs.main.page_cart.cart_emp;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

// AppBarLayout 的拖动回调：空购物车的头部不跟手拖动
public final class CartEmpBehavior extends AppBarLayout.Behavior.DragCallback {
    @Override
    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        return false;
    }
}
