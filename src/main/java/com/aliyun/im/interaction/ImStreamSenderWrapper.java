/*
 * Provides two ImStreamSender implementations. The wrapper forwards every call unchanged to
 * another sender, and CppProxy sends stream data through native calls bound to one handle. In
 * CppProxy both send methods share one native entry point, with the plain send passing null
 * attachments. cancel() without arguments is cancel with code 0 and an empty message. The native
 * object is released once, by destroy or finalize, guarded by an atomic flag.
 */
package com.aliyun.im.interaction;

import annotations.UsedByNative;
import com.aliyun.im.interaction.stream.ImStreamSender;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class ImStreamSenderWrapper implements ImStreamSender {
    /**
     * Must be non-null: every method calls it directly, so a null impl throws NullPointerException
     * on first use.
     */
    private ImStreamSender mStreamSenderImpl;

    @Override
    public void cancel() {
        mStreamSenderImpl.cancel();
    }

    @Override
    public void cancel(byte code, String msg) {
        mStreamSenderImpl.cancel(code, msg);
    }

    public ImStreamSenderWrapper(ImStreamSender impl) {
        mStreamSenderImpl = impl;
    }

    @Override
    public String getStreamId() {
        return mStreamSenderImpl.getStreamId();
    }

    @Override
    public int sendByteData(byte[] data, int len, boolean isLastOne) {
        return mStreamSenderImpl.sendByteData(data, len, isLastOne);
    }

    @Override
    public int sendByteDataWithAttachments(byte[] data, int len, ArrayList<ImAttachment> attachments, boolean isLastOne) {
        return mStreamSenderImpl.sendByteDataWithAttachments(data, len, attachments, isLastOne);
    }

    @UsedByNative
    public static final class CppProxy implements ImStreamSender {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        @Override
        public void cancel() {
            cancel((byte) 0, "");
        }

        @Override
        public void cancel(byte code, String msg) {
            nativeCancel(nativeRef, code, msg);
        }

        private CppProxy(long nativeRef) {
            // Zero handles are refused, so each proxy holds a nonzero nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeCancel(long _nativeRef, byte code, String msg);

        private native void nativeDestroy(long nativeRef);

        private native String nativeGetStreamId(long _nativeRef);

        private native int nativeSendByteData(long _nativeRef, byte[] data, int len, ArrayList<ImAttachment> attachments, boolean isLastOne);

        public void destroy() {
            djinniPrivateDestroy();
        }

        public void djinniPrivateDestroy() {
            // Only the first caller of destroy or finalize sees false and frees the native object.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        public void finalize() throws java.lang.Throwable {
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public String getStreamId() {
            return nativeGetStreamId(nativeRef);
        }

        @Override
        public int sendByteData(byte[] data, int len, boolean isLastOne) {
            // null marks the no-attachment case for the shared native call, and the int from
            // native is returned unchanged.
            return nativeSendByteData(nativeRef, data, len, null, isLastOne);
        }

        @Override
        public int sendByteDataWithAttachments(byte[] data, int len, ArrayList<ImAttachment> attachments, boolean isLastOne) {
            return nativeSendByteData(nativeRef, data, len, attachments, isLastOne);
        }
    }
}
