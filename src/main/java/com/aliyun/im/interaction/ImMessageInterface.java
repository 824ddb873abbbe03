/*
 * Declares the message API: sending to a user or a group, listing history, recent or paged
 * messages, deleting and forwarding, stream messages and listener registration. CppProxy
 * implements it by forwarding each call to a native method. Every method returns void, so outcomes
 * can only reach the caller through the callback arguments or registered listeners. CppProxy owns
 * one native handle, set at construction, and passes it as the first argument of every forwarded
 * call. Native resources are released once, by destroy or else by finalize.
 */
package com.aliyun.im.interaction;

import annotations.UsedByNative;
import com.aliyun.im.interaction.stream.ImStreamSender;

import java.util.concurrent.atomic.AtomicBoolean;

@UsedByNative
public abstract class ImMessageInterface {

    /**
     * 增加消息监听器
     */
    public abstract void addMessageListener(ImMessageListener listener);


    /**
     * 创建流消息发送器，一个流对应一个发送器
     * @param groupId 群ID
     * @param type 消息类型
     * @param timeout 超时时间
     * @param streamListener 接收流消息的各种流事件
     * @param callback 创建发送器成功或者失败的回调
     */
    public abstract void createStreamMessage(String groupId, ImStreamSender.OnStreamListener streamListener, int timeout, int type, ImSdkValueCallback<ImStreamSender> callback);


    /**
     * 删除消息
     */
    public abstract void deleteMessage(ImDeleteMessageReq req, ImSdkCallback callback);


    /**
     * 销毁消息接口，释放底层资源。
     */
    public abstract void destroy();


    /**
     * 转发组合消息
     * @param messageId 原消息的 ID
     * @param targetId 目标会话的 ID
     * @param callback 转发消息发送结果的回调函数
     */
    public abstract void forwardCustomMessage(String messageId, String targetId, ImSdkValueCallback<ImForwardMessageRsp> callback);


    /**
     * 获取历史消息
     */
    public abstract void listHistoryMessage(ImListHistoryMessageReq req, ImSdkValueCallback<ImListHistoryMessageRsp> callback);


    /**
     * 列表获取消息历史
     */
    public abstract void listMessage(ImListMessageReq req, ImSdkValueCallback<ImListMessageRsp> callback);


    /**
     * 拉取某群内最近的消息
     */
    public abstract void listRecentMessage(ImListRecentMessageReq req, ImSdkValueCallback<ImListRecentMessageRsp> callback);


    /**
     * 拒绝发送端的流发送请求
     * @param messageId 消息ID
     * @param code 错误码
     * @param msg 错误描述
     * @param callback 结果事件的回调函数，无参数
     */
    public abstract void rejectStreamMessage(String messageId, int receiverType, int code, String msg, ImSdkCallback callback);


    /**
     * 删除消息监听器
     */
    public abstract void removeMessageListener(ImMessageListener listener);


    /**
     * 发送消息到单聊
     */
    public abstract void sendC2cMessage(ImSendMessageToUserReq req, ImSdkValueCallback<ImSendMessageToUserRsp> callback);


    /**
     * 发送消息到群
     */
    public abstract void sendGroupMessage(ImSendMessageToGroupReq req, ImSdkValueCallback<ImSendMessageToGroupRsp> callback);


    /**
     * Java face of a native message object. It holds no state besides the handle and the destroyed
     * flag. Each public method is a one-line forward to a private native counterpart that takes
     * the handle first.
     */
    @UsedByNative
    public static final class CppProxy extends ImMessageInterface
    {
        /**
         * Opaque handle to the native object. Because it is final, it stays the same for the
         * proxy's whole lifetime, including after destroy.
         */
        private final long nativeRef;
        /**
         * Flips from false to true once; getAndSet makes concurrent destroy and finalize calls
         * agree on a single winner.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected with RuntimeException, so every constructed proxy holds a
            // nonzero nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void djinniPrivateDestroy()
        {
            // getAndSet returns the old value, so only the first caller sees false and runs
            // nativeDestroy. For example, destroy() followed by finalize() frees the native object
            // once, not twice.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Releases proxies dropped without destroy() during garbage collection, then calls
         * Object.finalize. If destroy() already ran, the flag makes the release a no-op.
         */
        @Override
        public void finalize() throws java.lang.Throwable
        {
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public void addMessageListener(ImMessageListener listener)
        {
            // The listener object goes to native as is; this class keeps no Java-side list of
            // listeners.
            addMessageListenerNative(this.nativeRef, listener);
        }
        private native void addMessageListenerNative(long _nativeRef, ImMessageListener listener);

        @Override
        public void createStreamMessage(String groupId, ImStreamSender.OnStreamListener streamListener, int timeout, int type, ImSdkValueCallback<ImStreamSender> callback)
        {
            // timeout comes before type both here and in the native signature. Both are ints, so
            // swapped arguments still compile. The callback is typed to receive an ImStreamSender.
            createStreamMessageNative(this.nativeRef, groupId, streamListener, timeout, type, callback);
        }
        private native void createStreamMessageNative(long _nativeRef, String groupId, ImStreamSender.OnStreamListener streamListener, int timeout, int type, ImSdkValueCallback<ImStreamSender> callback);

        @Override
        public void deleteMessage(ImDeleteMessageReq req, ImSdkCallback callback)
        {
            deleteMessageNative(this.nativeRef, req, callback);
        }
        private native void deleteMessageNative(long _nativeRef, ImDeleteMessageReq req, ImSdkCallback callback);

        @Override
        public void destroy()
        {
            // Explicit release that shares the once-only guard with finalize, so later calls do
            // nothing.
            djinniPrivateDestroy();
        }

        @Override
        public void forwardCustomMessage(String messageId, String targetId, ImSdkValueCallback<ImForwardMessageRsp> callback)
        {
            forwardCustomMessageNative(this.nativeRef, messageId, targetId, callback);
        }
        private native void forwardCustomMessageNative(long _nativeRef, String messageId, String targetId, ImSdkValueCallback<ImForwardMessageRsp> callback);

        @Override
        public void listHistoryMessage(ImListHistoryMessageReq req, ImSdkValueCallback<ImListHistoryMessageRsp> callback)
        {
            listHistoryMessageNative(this.nativeRef, req, callback);
        }
        private native void listHistoryMessageNative(long _nativeRef, ImListHistoryMessageReq req, ImSdkValueCallback<ImListHistoryMessageRsp> callback);

        @Override
        public void listMessage(ImListMessageReq req, ImSdkValueCallback<ImListMessageRsp> callback)
        {
            // req carries nextPageToken, pageSize and sortType, and this proxy passes them through
            // untouched.
            listMessageNative(this.nativeRef, req, callback);
        }
        private native void listMessageNative(long _nativeRef, ImListMessageReq req, ImSdkValueCallback<ImListMessageRsp> callback);

        @Override
        public void listRecentMessage(ImListRecentMessageReq req, ImSdkValueCallback<ImListRecentMessageRsp> callback)
        {
            listRecentMessageNative(this.nativeRef, req, callback);
        }
        private native void listRecentMessageNative(long _nativeRef, ImListRecentMessageReq req, ImSdkValueCallback<ImListRecentMessageRsp> callback);

        @Override
        public void rejectStreamMessage(String messageId, int receiverType, int code, String msg, ImSdkCallback callback)
        {
            // All five arguments go to native in the given order after the handle. receiverType
            // and code are plain ints with no range check on the Java side.
            rejectStreamMessageNative(this.nativeRef, messageId, receiverType, code, msg, callback);
        }
        private native void rejectStreamMessageNative(long _nativeRef, String messageId, int receiverType, int code, String msg, ImSdkCallback callback);

        @Override
        public void removeMessageListener(ImMessageListener listener)
        {
            removeMessageListenerNative(this.nativeRef, listener);
        }
        private native void removeMessageListenerNative(long _nativeRef, ImMessageListener listener);

        @Override
        public void sendC2cMessage(ImSendMessageToUserReq req, ImSdkValueCallback<ImSendMessageToUserRsp> callback)
        {
            // Single-chat send; the reply type ImSendMessageToUserRsp holds only the new message
            // ID.
            sendC2cMessageNative(this.nativeRef, req, callback);
        }
        private native void sendC2cMessageNative(long _nativeRef, ImSendMessageToUserReq req, ImSdkValueCallback<ImSendMessageToUserRsp> callback);

        @Override
        public void sendGroupMessage(ImSendMessageToGroupReq req, ImSdkValueCallback<ImSendMessageToGroupRsp> callback)
        {
            // Group send. Flags such as skipMuteCheck, skipAudit, noStorage and messageOption
            // travel inside req, and the reply type ImSendMessageToGroupRsp holds only the message
            // ID.
            sendGroupMessageNative(this.nativeRef, req, callback);
        }
        private native void sendGroupMessageNative(long _nativeRef, ImSendMessageToGroupReq req, ImSdkValueCallback<ImSendMessageToGroupRsp> callback);
    }
}
