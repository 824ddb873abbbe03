/*
 * Defines attachment upload, cancel and delete operations and implements them in CppProxy, which
 * forwards each call to native code through a long handle. Each public call first checks whether
 * the proxy has been destroyed; if so, it fails the caller's callback at once on the calling
 * thread. Otherwise it wraps the caller's callbacks so that results coming back from native code
 * are posted as task objects through CallbackDispatcher instead of being delivered directly.
 * destroy and finalize share one path that releases the native side at most once.
 */
package com.aliyun.im.interaction;

import com.aliyun.im.IAliVCIMAttachmentManager;
import com.aliyun.im.common.Error;
import com.aliyun.im.dispatch.CallbackDispatcher;

import java.util.concurrent.atomic.AtomicBoolean;

@codegen.GeneratedMarker
public abstract class ImAttachmentInterface implements IAliVCIMAttachmentManager
{

    @Override
    abstract public void cancelAttachmentUpload(ImRequestId requestId, ImSdkCallback callback);

    @Override
    abstract public void deleteAttachment(ImAttachment attachment, ImSdkCallback callback);

    abstract public void destroy();

    @Override
    abstract public void uploadAttachment(ImRequestId requestId,
                                          ImAttachmentReq attachmentReq,
                                          ImSdkValueCallback<ImAttachment> callback,
                                          ImAttachmentProgressCallback progressCallback);

    @codegen.GeneratedMarker
    public static final class CppProxy extends ImAttachmentInterface
    {
        /**
         * Handle to the native object. The constructor rejects zero, so calls never pass a zero
         * handle to native code.
         */
        private final long nativeRef;
        /**
         * Set once by djinniPrivateDestroy; once it is true, every operation fails with code -1
         * instead of reaching native code.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so instances are not created by other Java classes.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0)
            {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeCancelAttachmentUpload(long _nativeRef, String requestId, ImSdkCallback callback);

        @Override
        public void cancelAttachmentUpload(final ImRequestId requestId, final ImSdkCallback callback)
        {
            if (this.destroyed.get())
            {
                if (callback != null)
                {
                    callback.onFailure(new Error(-1, "trying to use a destroyed object"));
                }
                return;
            }
            // Stays null when the caller passed no callback, so native code then receives null and
            // no result task is posted.
            ImSdkCallback callback1 = null;
            if (callback != null)
            {
                callback1 = new ImSdkCallback()
                {
                    @Override
                    public void onSuccess()
                    {
                        // The int 0 marks the cancel operation; deleteAttachment uses 1 for the
                        // same task classes.
                        CallbackDispatcher.post(new SuccessCallbackTask(callback, 0));
                    }

                    @Override
                    public void onFailure(final Error error)
                    {
                        CallbackDispatcher.post(new ErrorCallbackTask(callback, error, 0));
                    }
                };
            }
            this.nativeCancelAttachmentUpload(this.nativeRef, requestId.getId(), callback1);
        }

        private native void nativeDeleteAttachment(long _nativeRef, ImAttachment attachment, ImSdkCallback callback);

        @Override
        public void deleteAttachment(final ImAttachment attachment, final ImSdkCallback callback)
        {
            if (this.destroyed.get())
            {
                if (callback != null)
                {
                    callback.onFailure(new Error(-1, "trying to use a destroyed object"));
                }
                return;
            }
            ImSdkCallback callback1 = null;
            if (callback != null)
            {
                callback1 = new ImSdkCallback()
                {
                    @Override
                    public void onSuccess()
                    {
                        CallbackDispatcher.post(new SuccessCallbackTask(callback, 1));
                    }

                    @Override
                    public void onFailure(final Error error)
                    {
                        CallbackDispatcher.post(new ErrorCallbackTask(callback, error, 1));
                    }
                };
            }
            this.nativeDeleteAttachment(this.nativeRef, attachment, callback1);
        }

        private native void nativeDestroy(long _nativeRef);

        @Override
        public void destroy()
        {
            this.djinniPrivateDestroy();
        }

        public void djinniPrivateDestroy()
        {
            // getAndSet makes the release happen at most once, even if destroy and finalize both
            // run or race.
            if (!this.destroyed.getAndSet(true))
            {
                this.nativeDestroy(this.nativeRef);
            }
        }

        @Override
        public void finalize() throws Throwable
        {
            this.djinniPrivateDestroy();
            super.finalize();
        }

        private native void nativeUploadAttachment(long _nativeRef, String requestId, ImAttachment attachment, ImSdkValueCallback<ImAttachment> callback, ImAttachmentProgressCallback progressCallback);

        @Override
        public void uploadAttachment(final ImRequestId requestId,
                                     final ImAttachmentReq attachmentReq,
                                     final ImSdkValueCallback<ImAttachment> callback,
                                     final ImAttachmentProgressCallback progressCallback)
        {
            if (this.destroyed.get())
            {
                if (callback != null)
                {
                    callback.onFailure(new Error(-1, "trying to use a destroyed object"));
                }
                return;
            }
            // Both stay null unless the request is non-null and passes isValid; otherwise native
            // code gets a null attachment and no progress callback. For example, a request made
            // with an empty file path is sent with attachment null, while the result callback is
            // still wrapped.
            ImAttachment attachment = null;
            ImAttachmentProgressCallback progressCallback1 = null;
            if (attachmentReq != null && attachmentReq.isValid())
            {
                // The request's file path fills the attachment's access-key position; its
                // attachment id, type, name, size and extra carry over unchanged.
                attachment = new ImAttachment(attachmentReq.getAttachmentId(), attachmentReq.getType(), attachmentReq.getName(), attachmentReq.getFilePath(), attachmentReq.getFileSize(), attachmentReq.getExtra());
                if (progressCallback != null)
                {
                    // progress updates are handed to the callback dispatcher
                    progressCallback1 = progress -> CallbackDispatcher.post(new com.aliyun.im.interaction.CallbackDispatcher(progressCallback, 0, progress));
                }
            }
            ImSdkValueCallback<ImAttachment> callback1 = null;
            if (callback != null)
            {
                // Upload results use the interaction package's CallbackDispatcher task with kind 2
                // for success and 1 for failure, and progress uses kind 0; the dispatch package's
                // CallbackDispatcher only posts them.
                callback1 = new ImSdkValueCallback<ImAttachment>()
                {
                    @Override
                    public void onSuccess(final ImAttachment attachment)
                    {
                        CallbackDispatcher.post(new com.aliyun.im.interaction.CallbackDispatcher(callback, 2, attachment));
                    }

                    @Override
                    public void onFailure(final Error error)
                    {
                        CallbackDispatcher.post(new com.aliyun.im.interaction.CallbackDispatcher(callback, 1, error));
                    }
                };
            }
            this.nativeUploadAttachment(this.nativeRef, requestId.getId(), attachment, callback1, progressCallback1);
        }


        /**
         * reportProgress and dispatchProgress both call invokeProgress, which calls onProgress
         * directly on the current thread without posting.
         */
        public static void reportProgress(ImAttachmentProgressCallback callback, final ImAttachmentProgress progress) {
            ImAttachmentInterface.CppProxy.invokeProgress(callback, progress);
        }

        private static void invokeProgress(final ImAttachmentProgressCallback callback, final ImAttachmentProgress progress) {
            callback.onProgress(progress);
        }

        public static void dispatchProgress(ImAttachmentProgressCallback callback, ImAttachmentProgress progress) {
            invokeProgress(callback, progress);
        }

        /**
         * Calls the callback directly on the current thread; a null callback throws
         * NullPointerException.
         */
        public static void dispatchFailure(ImSdkValueCallback<ImAttachment> callback, Error error) {
            callback.onFailure(error);
        }

        public static void dispatchSuccess(ImSdkValueCallback<ImAttachment> callback, ImAttachment attachment) {
            callback.onSuccess(attachment);
        }
    }
}
