/*
 * Defers one attachment callback as a Runnable: it holds the callback, a kind code and a payload,
 * and run() later casts both and hands them to the matching static dispatch method on
 * ImAttachmentInterface.CppProxy.
 */
package com.aliyun.im.interaction;

public final class CallbackDispatcher implements Runnable {
    public final int kind;

    public final Object callback;

    public final Object payload;

    public CallbackDispatcher(Object callback, int kind, Object payload) {
        this.kind = kind;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Kind 0 is progress and 1 is failure; any other value takes the success path. A payload
        // of the wrong type fails the cast with ClassCastException.
        switch (kind) {
        case 0:
            ImAttachmentInterface.CppProxy.dispatchProgress((com.aliyun.im.interaction.ImAttachmentProgressCallback)callback, (com.aliyun.im.interaction.ImAttachmentProgress)payload); break;
        case 1:
            ImAttachmentInterface.CppProxy.dispatchFailure((com.aliyun.im.interaction.ImSdkValueCallback)callback, (com.aliyun.im.common.Error)payload); break;
        default:
            ImAttachmentInterface.CppProxy.dispatchSuccess((com.aliyun.im.interaction.ImSdkValueCallback)callback, (com.aliyun.im.interaction.ImAttachment)payload); break;
        }
    }
}
