/*
 * Callback contract that delivers either an ImToken or an Error. CppProxy implements it by
 * forwarding both calls to native code through a stored handle. The native side is released at
 * most once, by djinniPrivateDestroy or finalize.
 */
package com.aliyun.im.interaction;

import annotations.UsedByNative;

import java.util.concurrent.atomic.AtomicBoolean;

@UsedByNative
public interface ImTokenCallback {

    void onSuccess(ImToken token);

    void onError(com.aliyun.im.common.Error error);

    @UsedByNative
    final class CppProxy implements ImTokenCallback
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void djinniPrivateDestroy()
        {
            // getAndSet lets only the first caller release the native object, so a manual release
            // followed by finalize frees it once.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public void onError(com.aliyun.im.common.Error error)
        {
            onErrorNative(this.nativeRef, error);
        }
        private native void onErrorNative(long _nativeRef, com.aliyun.im.common.Error error);

        @Override
        public void onSuccess(ImToken token)
        {
            onSuccessNative(this.nativeRef, token);
        }
        private native void onSuccessNative(long _nativeRef, ImToken token);
    }
}
