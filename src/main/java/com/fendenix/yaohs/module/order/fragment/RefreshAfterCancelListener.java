/*
 * Reloads the order list from page 1 whenever it is invoked, ignoring its arguments.
 * ConfirmCopyListener hands it to the invoicing request so that its fragment refreshes afterwards.
 */
package com.fendenix.yaohs.module.order.fragment;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class RefreshAfterCancelListener implements OnAppListener.OnHttpListener {

    public final ConfirmCopyListener owner;

    public RefreshAfterCancelListener(ConfirmCopyListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onCallback(int position, Object... obj) {
        OrderGroupFragment fragment = owner.fragment;
        fragment.pageIndex = 0;
        fragment.loadOrderList();
    }
}
