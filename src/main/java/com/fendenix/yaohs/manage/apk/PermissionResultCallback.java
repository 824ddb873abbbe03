/*
 * Receives the notification-permission result and moves the dialog's DownloadTask on according to
 * its state, whatever permissions were granted.
 */
package com.fendenix.yaohs.manage.apk;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.PermissionTools;
import com.fendenix.yaohs.manage.apk.ApkDownloadManager.DownloadState;

import app.common.AppUtils;

import java.util.List;

public final class PermissionResultCallback implements PermissionTools.OnPermResult {
    public final UpdateDialogActivity activity;

    public PermissionResultCallback(UpdateDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, List<String> permissions) {
        try {
            DownloadState downloadState = activity.downloadTask.state;
            // DOWNLOADED installs. DOWNLOADING does nothing, so a repeated click does not start a
            // second download. IDLE, CANCELLED and FAILED each start a fresh download with a new
            // callback.
            if (downloadState == DownloadState.DOWNLOADED) {
                activity.installApk();
            } else if (downloadState != DownloadState.DOWNLOADING) {
                activity.downloadTask.startDownload(new PermissionResultCallback(activity));
            }
        } catch (Exception e) {
            AppUtils.showToast("安装失败,请重试");
            LogUtils.e(e);
        }
    }
}
