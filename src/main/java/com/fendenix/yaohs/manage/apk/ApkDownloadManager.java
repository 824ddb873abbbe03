/*
 * Declares the APK download states, each with an int code that DownloadTask.updateProgress
 * compares to pick what the dialog shows.
 */
package com.fendenix.yaohs.manage.apk;

public class ApkDownloadManager {

    /**
     * APK 下载状态枚举
     */
    public enum DownloadState {
        IDLE(0),
        DOWNLOADING(1),
        DOWNLOADED(2),
        CANCELLED(3),
        FAILED(4);

        private final int value;

        DownloadState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
