/*
 * Listener that ignores the command code and its arguments and only logs that data refresh
 * finished.
 */
package com.fendenix.yaohs.main.page_home.home.z_tow_home.apparatus_list;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.listener.OnAppListener;

public class RefreshDoneListener implements OnAppListener.OnViewChangeListener {
    @Override
    public void onCallback(int cmd, Object... objs) {
        LogUtils.e("数据刷新完成");
    }
}
