/*
 * Carries one progress reading from the download listener and applies it to the DownloadTask held
 * in the helper's secondary field.
 */
package com.fendenix.yaohs.manage.apk;

import app.live.playback.PlaybackHelper;

public final class DownloadProgressRunnable implements Runnable {
    public final PlaybackHelper owner;
    public final PermissionResultCallback callback;
    public final float progress;

    public DownloadProgressRunnable(PlaybackHelper owner,
                                    PermissionResultCallback callback,
                                    float progress) {
        this.owner = owner;
        this.callback = callback;
        this.progress = progress;
    }

    /**
     * The float is truncated, so 42.9 shows as 42%.
     */
    @Override
    public final void run() {
        ((DownloadTask) owner.secondary).updateProgress(callback, (int) progress);
    }
}
