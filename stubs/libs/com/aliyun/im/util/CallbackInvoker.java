// Stand-in for the AliVC IM SDK: answers an app callback on the main thread; a null callback is skipped.
package com.aliyun.im.util;

import com.aliyun.im.common.Error;
import com.aliyun.im.interaction.ImSdkCallback;
import com.aliyun.im.interaction.ImSdkValueCallback;

public final class CallbackInvoker {
    private CallbackInvoker() {
    }

    public static void invokeSuccess(ImSdkCallback callback) {
        if (callback != null) {
            CallbackDispatcher.post(callback::onSuccess);
        }
    }

    public static void invokeFailure(ImSdkCallback callback, Error error) {
        if (callback != null) {
            CallbackDispatcher.post(() -> callback.onFailure(error));
        }
    }

    public static void notifySuccess(ImSdkCallback callback) {
        invokeSuccess(callback);
    }

    public static void notifyFailure(ImSdkCallback callback, Error error) {
        invokeFailure(callback, error);
    }

    public static <T> void notifyValue(ImSdkValueCallback<T> callback, T value) {
        if (callback != null) {
            CallbackDispatcher.post(() -> callback.onSuccess(value));
        }
    }

    public static <T> void notifyValueFailure(ImSdkValueCallback<T> callback, Error error) {
        if (callback != null) {
            CallbackDispatcher.post(() -> callback.onFailure(error));
        }
    }
}
