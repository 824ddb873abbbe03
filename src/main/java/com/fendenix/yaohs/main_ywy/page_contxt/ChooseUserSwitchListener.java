/*
 * Waits for the user-info refresh to report code 17, then shows a "switch succeeded" dialog whose
 * confirm button, via ChooseUserFinishListener, closes the activity; other codes are ignored. The
 * activity reference is public so that the finish listener can reach it.
 */
package com.fendenix.yaohs.main_ywy.page_contxt;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.XXDialogPop;
import com.fendenix.yaohs.base.listener.OnAppListener;

public final class ChooseUserSwitchListener implements OnAppListener.OnViewChangeListener {

    public final ChooseUserActivity activityCallback;

    ChooseUserSwitchListener(ChooseUserActivity activityCallback) {
        this.activityCallback = activityCallback;
    }

    @Override
    public void onCallback(int which, Object... data) {
        // 17：用户信息更新完毕
        if (which == 17) {
            LogUtils.e("更新用户信息完毕");
            new XXDialogPop(activityCallback)
                    .setDialog("切换用户成功", "确定", new ChooseUserFinishListener(this))
                    .show();
        }
    }
}
