/*
 * A listener whose callback ignores every view type and argument, for callers that must supply a
 * non-null listener.
 */
package com.fendenix.yaohs.tools;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class EmptyViewChangeListener implements OnAppListener.OnViewChangeListener {

    @Override
    public void onCallback(int viewType, Object... objects) {
    }
}
