// Stand-in for the XUpdate library (com.xuexiang.xupdate): one update job; downloads go through the app's IUpdateHttpService.
package com.xuexiang.xupdate;

import android.content.Context;
import android.net.Uri;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

public class UpdateManager {

    private final Context mContext;
    private final String mApkCacheDir;
    private final IUpdateHttpService mIUpdateHttpService;

    UpdateManager(Builder builder) {
        mContext = builder.context;
        mApkCacheDir = builder.apkCacheDir;
        mIUpdateHttpService = builder.updateHttpService;
    }

    /**
     * Downloads {@code downloadUrl} into the APK cache dir under the URL's file name; the listener
     * hears start, progress, then completion (an answer of true installs the file) or the error.
     */
    public void download(String downloadUrl, final OnFileDownloadListener listener) {
        if (mIUpdateHttpService == null) {
            listener.onError(new IllegalStateException("no IUpdateHttpService set (XUpdate.get().setIUpdateHttpService)"));
            return;
        }
        String dir = mApkCacheDir;
        if (dir == null) {
            File base = mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir();
            dir = new File(base, "xupdate").getPath();
        }
        String fileName = Uri.parse(downloadUrl).getLastPathSegment();
        if (fileName == null || fileName.isEmpty()) {
            fileName = "update.apk";
        }
        mIUpdateHttpService.download(downloadUrl, dir, fileName, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                listener.onProgress(progress, total);
            }

            @Override
            public void onSuccess(File file) {
                if (listener.onCompleted(file)) {
                    _XUpdate.startInstallApk(mContext, file);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                listener.onError(throwable);
            }
        });
    }

    public static class Builder {
        final Context context;
        String apkCacheDir;
        IUpdateHttpService updateHttpService;

        Builder(Context context) {
            this.context = context;
            this.updateHttpService = XUpdate.get().mIUpdateHttpService;
        }

        public Builder apkCacheDir(String apkCacheDir) {
            this.apkCacheDir = apkCacheDir;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
