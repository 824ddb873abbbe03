/*
 * Turns a finished download's result code into a final progress call on the DownloadTask held in
 * the helper's secondary field.
 */
package com.fendenix.yaohs.manage.apk;

import app.live.playback.PlaybackHelper;

public final class DownloadResultRunnable implements Runnable {

    public final int code;
    public final PlaybackHelper owner;
    public final PermissionResultCallback callback;

    public DownloadResultRunnable(PlaybackHelper owner,
                                  PermissionResultCallback callback,
                                  int code) {
        this.code = code;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Code 0 reports 100 and every other code reports 0; DownloadTask.updateProgress then
        // renders either value according to the task's current state.
        switch (code) {
            case 0:
                ((DownloadTask) owner.secondary).updateProgress(callback, 100);
                break;
            default:
                ((DownloadTask) owner.secondary).updateProgress(callback, 0);
                break;
        }
    }
}
