// Stand-in for the AliVC IM SDK: posted task that answers an attachment call with success
// (kind says which call: 0 cancel upload, 1 delete).
package com.aliyun.im.interaction;

public final class SuccessCallbackTask implements Runnable {
    public final ImSdkCallback callback;
    public final int kind;

    public SuccessCallbackTask(ImSdkCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onSuccess();
    }
}
