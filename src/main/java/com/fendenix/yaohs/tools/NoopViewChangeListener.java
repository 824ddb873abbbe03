/*
 * A do-nothing OnViewChangeListener that QuantityWatcher substitutes when no listener has been
 * set.
 */
package com.fendenix.yaohs.tools;

import com.fendenix.yaohs.base.listener.OnAppListener;

/**
 * 空实现的 OnViewChangeListener。
 */
public final class NoopViewChangeListener implements OnAppListener.OnViewChangeListener {
    @Override
    public void onCallback(int what, Object... args) {
        // 故意留空
    }
}
