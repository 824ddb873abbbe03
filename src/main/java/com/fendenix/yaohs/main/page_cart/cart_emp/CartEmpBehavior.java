package com.fendenix.yaohs.main.page_cart.cart_emp;

import com.google.android.material.appbar.f_2;

// AppBarLayout 的拖动回调
public final class CartEmpBehavior extends f_2 {
}
