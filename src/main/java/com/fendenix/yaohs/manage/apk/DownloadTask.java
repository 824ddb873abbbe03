/*
 * Owns one APK download for the update dialog. startDownload empties the cache directory, marks
 * the task DOWNLOADING and hands the URL to XUpdate, along with a PlaybackHelper that carries this
 * task and the callback. The progress and result runnables feed updateProgress, which redraws the
 * dialog's button and progress bar from the current state. The dialog sets cancelled in onDestroy
 * so that late callbacks stop touching its views.
 */
package com.fendenix.yaohs.manage.apk;

import android.os.Handler;
import android.os.Looper;

import com.fendenix.yaohs.manage.apk.ApkDownloadManager.DownloadState;
import com.xuexiang.xupdate.XUpdate;

import app.common.AppUtils;
import app.live.playback.PlaybackHelper;
import toast.ToastUtils;

import java.io.File;

public final class DownloadTask {

    public String apkPath;
    /**
     * Volatile, so a value written on one thread is seen by the other threads that read it.
     */
    public volatile DownloadState state = DownloadState.IDLE;
    public volatile boolean cancelled = false;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final String cacheDir;
    public final UpdateDialogActivity activity;
    public final String url;

    public DownloadTask(UpdateDialogActivity activity, String url, String cacheDir) {
        this.activity = activity;
        this.url = url;
        this.cacheDir = cacheDir;
    }

    /**
     * 更新 UI 进度（仅当未取消时）
     */
    public final void updateProgress(PermissionResultCallback permissionResultCallback, int i) {
        // A null callback or a destroyed dialog makes this a no-op; the value i is only used in
        // the DOWNLOADING branch.
        if (permissionResultCallback == null || cancelled) return;

        int currentState = state.getValue();
        if (currentState == DownloadState.DOWNLOADED.getValue()) {
            permissionResultCallback.activity.updateButton.setText("立即安装");
            permissionResultCallback.activity.downloadProgress.setProgress(100);
            permissionResultCallback.activity.installApk();
        } else if (currentState == DownloadState.DOWNLOADING.getValue()) {
            // Zero, as sent by startDownload, shows the in-progress label instead of 0%.
            if (i > 0) {
                permissionResultCallback.activity.updateButton.setText(i + "%");
                permissionResultCallback.activity.downloadProgress.setProgress(i);
            } else {
                permissionResultCallback.activity.updateButton.setText("下载中");
            }
        } else if (currentState == DownloadState.FAILED.getValue()) {
            permissionResultCallback.activity.updateButton.setText("立即更新");
            ToastUtils.showToast("安装包下载失败,请检查网络是否通畅");
        }
    }

    /**
     * 开始下载 APK
     *
     * @param activity 下载进度回调
     */
    public final void startDownload(PermissionResultCallback activity) {
        // 清理旧文件
        AppUtils.clearDir(new File(cacheDir));
        // The state is set before the first updateProgress call so that call takes the DOWNLOADING
        // branch.
        state = DownloadState.DOWNLOADING;
        updateProgress(activity, 0);
        XUpdate.newBuild(this.activity)
                .apkCacheDir(cacheDir)
                .build()
                .download(url, new PlaybackHelper(this, 4, activity));
    }


}
