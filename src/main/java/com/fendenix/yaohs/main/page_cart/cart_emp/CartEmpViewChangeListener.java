/*
 * Relays a view-change callback's code and arguments to the listener of the CartEmpView that hosts
 * the clicked list. It reaches that view through the child-click listener's fragment, so it relies
 * on cartEmpView having been set by CartEmpView.setVis.
 */
package com.fendenix.yaohs.main.page_cart.cart_emp;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final
class CartEmpViewChangeListener
implements OnAppListener.OnViewChangeListener {
    public final CartEmpItemChildClickListener childClickListener;

    public CartEmpViewChangeListener(CartEmpItemChildClickListener cartEmpItemChildClickListener) {
        childClickListener = cartEmpItemChildClickListener;
    }

    @Override
    public final void onCallback(int n, Object ... objectArray) {
        childClickListener.fragment.cartEmpView.getListener().onCallback(n, objectArray);
    }
}
