// Stand-in for the AliVC IM SDK: posted task that answers an attachment call with its error
// (kind says which call: 0 cancel upload, 1 delete).
package com.aliyun.im.interaction;

import com.aliyun.im.common.Error;

public final class ErrorCallbackTask implements Runnable {
    public final ImSdkCallback callback;
    public final Error error;
    public final int kind;

    public ErrorCallbackTask(ImSdkCallback callback, Error error, int kind) {
        this.callback = callback;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onFailure(error);
    }
}
