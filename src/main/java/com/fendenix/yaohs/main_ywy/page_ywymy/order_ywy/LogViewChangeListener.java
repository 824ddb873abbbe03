/*
 * Passes the whole params array to LogUtils.e at error level and ignores currentItem;
 * OrderYwyActivity installs it on its tab pager.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.order_ywy;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.listener.OnAppListener;

/**
 * Logs the parameters of tab change callbacks.
 */
public final class LogViewChangeListener implements OnAppListener.OnViewChangeListener {
    @Override
    public final void onCallback(int currentItem, Object... params) {
        LogUtils.e(params);
    }
}
