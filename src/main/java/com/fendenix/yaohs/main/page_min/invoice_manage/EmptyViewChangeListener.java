/*
 * Implements the view-change callback as a no-op, ignoring every code and argument it is given.
 */
package com.fendenix.yaohs.main.page_min.invoice_manage;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class EmptyViewChangeListener implements OnAppListener.OnViewChangeListener {

    @Override
    public final void onCallback(int listener, Object... objects) {
    }
}
