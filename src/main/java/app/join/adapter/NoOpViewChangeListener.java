/*
 * Listener that ignores every callback; it stands in wherever topView is null.
 */
package app.join.adapter;

import com.fendenix.yaohs.base.listener.OnAppListener;

/**
 * 防空指针
 */
public final class NoOpViewChangeListener implements OnAppListener.OnViewChangeListener {
    @Override
    public void onCallback(int positionNumber, Object... args) {

    }
}
