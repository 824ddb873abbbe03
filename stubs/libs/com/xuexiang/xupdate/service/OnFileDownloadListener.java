// Stand-in for the XUpdate library (com.xuexiang.xupdate): hears how a file download goes.
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {
    void onStart();

    void onProgress(float progress, long total);

    /** @return true to have the downloaded APK installed at once */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
