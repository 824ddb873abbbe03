/*
 * Passes the image compressor's results on to the picture selector's key-value callback. On
 * success the listener gets the source and the compressed file's absolute path. On error it gets
 * the source with a null value. A null listener makes both calls do nothing.
 */
package com.fendenix.yaohs.main.page_min.invoice_manage;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import top.zibin.luban.OnNewCompressListener;

import java.io.File;

public final class CompressResultListener implements OnNewCompressListener {
    
    private final OnKeyValueResultCallbackListener listener;
    private final int mode;
    
    public CompressResultListener(OnKeyValueResultCallbackListener listener, int mode) {
        this.listener = listener;
        this.mode = mode;
    }
    
    @Override
    public final void onStart() {
    
    }
    
    /**
     * Whatever the mode, the second argument is a path here and null in onError, and that is how a
     * caller tells success from failure.
     */
    @Override
    public final void onSuccess(String source, File compressFile) {
        if (mode == 0) {
            if (listener != null) {
                listener.onCallback(source, compressFile.getAbsolutePath());
            }
        } else if (mode == 1) {
            if (listener != null) {
                listener.onCallback(source, compressFile.getAbsolutePath());
            }
        } else {
            if (listener != null) {
                listener.onCallback(source, compressFile.getAbsolutePath());
            }
        }
    }
    
    @Override
    public final void onError(String source, Throwable e) {
        if (mode == 0) {
            if (listener != null) {
                listener.onCallback(source, null);
            }
        } else if (mode == 1) {
            if (listener != null) {
                listener.onCallback(source, null);
            }
        } else {
            if (listener != null) {
                listener.onCallback(source, null);
            }
        }
    }
}
