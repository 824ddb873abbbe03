/*
 * Adapts the message operations of an ImInterface's message manager to the AliVCIMMessageInterface
 * API. Most request methods hand the request object to imInterface.getMessageManager() unchanged.
 * createStreamMessage, forwardCustomMessage and rejectStreamMessage instead unpack it into
 * separate arguments, and every outcome is relayed to the caller's callback through
 * CallbackInvoker. listenerCache maps each user message listener to one MessageListenerWrapper,
 * which is what the manager receives and which posts each event to CallbackDispatcher. A set of
 * static stream-end helpers either posts onStreamEnd for an ImStreamSender.OnStreamListener or
 * calls it directly.
 */
package com.aliyun.im;

import com.aliyun.im.common.Error;
import com.aliyun.im.interaction.ImCreateStreamMessageReq;
import com.aliyun.im.interaction.ImDeleteMessageReq;
import com.aliyun.im.interaction.ImForwardMessageReq;
import com.aliyun.im.interaction.ImForwardMessageRsp;
import com.aliyun.im.interaction.ImInterface;
import com.aliyun.im.interaction.ImListHistoryMessageReq;
import com.aliyun.im.interaction.ImListHistoryMessageRsp;
import com.aliyun.im.interaction.ImListMessageReq;
import com.aliyun.im.interaction.ImListMessageRsp;
import com.aliyun.im.interaction.ImListRecentMessageReq;
import com.aliyun.im.interaction.ImListRecentMessageRsp;
import com.aliyun.im.interaction.ImMessage;
import com.aliyun.im.interaction.ImMessageListener;
import com.aliyun.im.interaction.ImRejectStreamMessageReq;
import com.aliyun.im.interaction.ImSdkCallback;
import com.aliyun.im.interaction.ImSdkValueCallback;
import com.aliyun.im.interaction.ImSendMessageToGroupReq;
import com.aliyun.im.interaction.ImSendMessageToGroupRsp;
import com.aliyun.im.interaction.ImSendMessageToUserReq;
import com.aliyun.im.interaction.ImSendMessageToUserRsp;
import com.aliyun.im.interaction.ImStreamSenderWrapper;
import com.aliyun.im.interaction.stream.ImStreamMessage;
import com.aliyun.im.interaction.stream.ImStreamSender;
import com.aliyun.im.util.CallbackDispatcher;
import com.aliyun.im.util.CallbackInvoker;

class MessageInterfaceImpl implements AliVCIMMessageInterface {
    private ImInterface imInterface;
    /**
     * Keeps one wrapper per user listener, so removeMessageListener can hand the manager the same
     * object that addMessageListener registered.
     */
    private ListenerCache<ImMessageListener, MessageListenerWrapper> listenerCache;

    /**
     * Builds a new wrapper on each call, bypassing listenerCache, so nothing is registered or
     * reused.
     */
    public static MessageListenerWrapper wrapperOf(MessageInterfaceImpl owner, ImMessageListener listener) {
        return owner.createWrapper(listener);
    }

    /**
     * Public route to postStreamEnd. A null listener is skipped; otherwise the end event is queued
     * as a StreamTask instead of being delivered here.
     */
    public static void notifyStreamEnd(ImStreamSender.OnStreamListener listener, String messageId, int code, int reason, String payload) {
        postStreamEnd(listener, messageId, code, reason, payload);
    }

    /**
     * Public route to invokeStreamEnd, which calls onStreamEnd at once on the current thread with
     * no null check, so the listener must be non-null.
     */
    public static void deliverStreamEnd(ImStreamSender.OnStreamListener listener, String messageId, int code, int reason, String payload) {
        invokeStreamEnd(listener, messageId, code, reason, payload);
    }

    private MessageListenerWrapper createWrapper(ImMessageListener listener) {
        return new MessageListenerWrapper(listener);
    }

    private static void postStreamEnd(ImStreamSender.OnStreamListener listener, String messageId, int code, int reason, String payload) {
        if (listener == null) return;
        // The StreamTask carries the listener, all four end values and a trailing 0.
        // MessageListenerWrapper.onStreamMessageEnd builds the same task type with itself as the
        // target and a trailing 1.
        CallbackDispatcher.post(new StreamTask(listener, messageId, code, reason, payload, 0));
    }

    public MessageInterfaceImpl(ImInterface imInterface) {
        this.imInterface = imInterface;
        // The cache's factory is a ListenerForwarder around this instance; createStreamMessage
        // builds a separate ListenerForwarder around a stream listener.
        this.listenerCache = new ListenerCache<>(new ListenerForwarder(this, 2));
    }

    private static void invokeStreamEnd(ImStreamSender.OnStreamListener listener, String messageId, int code, int reason, String payload) {
        listener.onStreamEnd(messageId, code, reason, payload);
    }

    @Override
    public void addMessageListener(ImMessageListener listener) {
        // A null listener is ignored, and a repeated add reuses the cached wrapper.
        if (listener == null) return;
        MessageListenerWrapper wrapper = listenerCache.getOrCreate(listener);
        imInterface.getMessageManager().addMessageListener(wrapper);
    }

    @Override
    public void createStreamMessage(ImCreateStreamMessageReq req, ImSdkValueCallback<ImStreamSender> callback) {
        // The stream listener comes from the request and is wrapped in a ListenerForwarder, so the
        // message manager never receives the caller's listener object itself.
        ImStreamSender.OnStreamListener listener = req.getListener();
        // req.getReceiverType() and req.getDataType() must be non-null, because getValue() is
        // called on each to pass plain values to the manager.
        imInterface.getMessageManager().createStreamMessage(
                req.getReceiverId(),
                new ListenerForwarder(listener, 3),
                req.getReceiverType().getValue(),
                req.getDataType().getValue(),

                new ImSdkValueCallback<ImStreamSender>() {
                    @Override
                    public void onSuccess(ImStreamSender result) {
                        // The raw sender from the manager is wrapped in an ImStreamSenderWrapper,
                        // so on success the caller receives only the wrapper.
                        CallbackInvoker.notifyValue(callback, new ImStreamSenderWrapper(result));
                    }

                    @Override
                    public void onFailure(Error error) {
                        CallbackInvoker.notifyValueFailure(callback, error);
                    }
                });
    }

    @Override
    public void deleteMessage(ImDeleteMessageReq req, ImSdkCallback cb) {
        // The manager sees only the anonymous callback, and cb is reached through CallbackInvoker,
        // as in every other operation without a result value here.
        imInterface.getMessageManager().deleteMessage(req, new ImSdkCallback() {
            @Override
            public void onFailure(Error error) {
                CallbackInvoker.notifyFailure(cb, error);
            }

            @Override
            public void onSuccess() {
                CallbackInvoker.notifySuccess(cb);
            }
        });
    }

    @Override
    public void forwardCustomMessage(ImForwardMessageReq req, ImSdkValueCallback<ImForwardMessageRsp> callback) {
        // Only the receiver id and the data are read from the request and passed on; no other
        // field of ImForwardMessageReq is used here.
        imInterface.getMessageManager().forwardCustomMessage(
                req.getReceiverId(),
                req.getData(),

                new ImSdkValueCallback<ImForwardMessageRsp>() {
                    @Override
                    public void onSuccess(ImForwardMessageRsp rsp) {
                        CallbackInvoker.notifyValue(callback, rsp);
                    }

                    @Override
                    public void onFailure(Error error) {
                        CallbackInvoker.notifyValueFailure(callback, error);
                    }
                });
    }

    @Override
    public void listHistoryMessage(ImListHistoryMessageReq req, ImSdkValueCallback<ImListHistoryMessageRsp> cb) {
        // The manager's response object reaches cb unchanged through notifyValue, and failures go
        // through notifyValueFailure; the list and send methods below work the same way.
        imInterface.getMessageManager().listHistoryMessage(req, new ImSdkValueCallback<ImListHistoryMessageRsp>() {
            @Override
            public void onSuccess(ImListHistoryMessageRsp rsp) {
                CallbackInvoker.notifyValue(cb, rsp);
            }

            @Override
            public void onFailure(Error error) {
                CallbackInvoker.notifyValueFailure(cb, error);
            }
        });
    }

    @Override
    public void listMessage(ImListMessageReq req, ImSdkValueCallback<ImListMessageRsp> cb) {
        imInterface.getMessageManager().listMessage(req, new ImSdkValueCallback<ImListMessageRsp>() {
            @Override
            public void onSuccess(ImListMessageRsp rsp) {
                CallbackInvoker.notifyValue(cb, rsp);
            }

            @Override
            public void onFailure(Error error) {
                CallbackInvoker.notifyValueFailure(cb, error);
            }
        });
    }

    @Override
    public void listRecentMessage(ImListRecentMessageReq req, ImSdkValueCallback<ImListRecentMessageRsp> cb) {
        imInterface.getMessageManager().listRecentMessage(req, new ImSdkValueCallback<ImListRecentMessageRsp>() {
            @Override
            public void onSuccess(ImListRecentMessageRsp rsp) {
                CallbackInvoker.notifyValue(cb, rsp);
            }

            @Override
            public void onFailure(Error error) {
                CallbackInvoker.notifyValueFailure(cb, error);
            }
        });
    }

    @Override
    public void rejectStreamMessage(ImRejectStreamMessageReq req, ImSdkCallback callback) {
        // The request is unpacked into the message id, the receiver type value, the reject code
        // and the reject message, so getReceiverType() must be non-null.
        imInterface.getMessageManager().rejectStreamMessage(
                req.getMessageId(),
                req.getReceiverType().getValue(),
                req.getRejectCode(),
                req.getRejectMsg(),

                new ImSdkCallback() {
                    @Override
                    public void onFailure(Error error) {
                        CallbackInvoker.notifyFailure(callback, error);
                    }

                    @Override
                    public void onSuccess() {
                        CallbackInvoker.notifySuccess(callback);
                    }
                });
    }

    @Override
    public void removeMessageListener(ImMessageListener listener) {
        if (listener == null) return;
        // Removing the entry from the cache first means a later add of the same listener gets a
        // fresh wrapper.
        MessageListenerWrapper wrapper = listenerCache.remove(listener);
        // No cached wrapper means the listener was never added or was already removed, so the
        // manager is not called.
        if (wrapper == null) return;
        imInterface.getMessageManager().removeMessageListener(wrapper);
    }

    @Override
    public void sendC2cMessage(ImSendMessageToUserReq req, ImSdkValueCallback<ImSendMessageToUserRsp> cb) {
        imInterface.getMessageManager().sendC2cMessage(req, new ImSdkValueCallback<ImSendMessageToUserRsp>() {
            @Override
            public void onSuccess(ImSendMessageToUserRsp rsp) {
                CallbackInvoker.notifyValue(cb, rsp);
            }

            @Override
            public void onFailure(Error error) {
                CallbackInvoker.notifyValueFailure(cb, error);
            }
        });
    }

    @Override
    public void sendGroupMessage(ImSendMessageToGroupReq req, ImSdkValueCallback<ImSendMessageToGroupRsp> cb) {
        imInterface.getMessageManager().sendGroupMessage(req, new ImSdkValueCallback<ImSendMessageToGroupRsp>() {
            @Override
            public void onSuccess(ImSendMessageToGroupRsp rsp) {
                CallbackInvoker.notifyValue(cb, rsp);
            }

            @Override
            public void onFailure(Error error) {
                CallbackInvoker.notifyValueFailure(cb, error);
            }
        });
    }

    /**
     * Inner class registered with the message manager in place of a user listener. Each event is
     * checked against a null listener and then posted to CallbackDispatcher as a task that targets
     * this wrapper.
     */
    public class MessageListenerWrapper implements ImMessageListener {
        /**
         * Set only in the constructor and checked for null before every post and every delivery,
         * so a wrapper around null drops all events.
         */
        private ImMessageListener listener;

        public MessageListenerWrapper(ImMessageListener listener) {
            this.listener = listener;
        }

        @Override // ImMessageListener
        public void onDeleteGroupMessage(String groupId, String messageId) {
            if (listener == null) return;
            // Posted as a CallbackTask holding this wrapper, the group id, a numeric selector and
            // the message id; deliverDeleteGroupMessage is what hands both ids to the listener.
            CallbackDispatcher.post(new CallbackTask(this, groupId, 3, messageId));
        }

        @Override // ImMessageListener
        public void onReceiveStreamMessage(ImStreamMessage message) {
            if (listener == null) return;
            // Stream messages and C2C messages both use EventTask and differ only in the selector
            // passed with the message.
            CallbackDispatcher.post(new EventTask(this, 5, message));
        }

        @Override // ImMessageListener
        public void onRecvC2cMessage(ImMessage message) {
            if (listener == null) return;
            CallbackDispatcher.post(new EventTask(this, 6, message));
        }

        @Override // ImMessageListener
        public void onRecvGroupMessage(ImMessage message, String receiverId) {
            if (listener == null) return;
            // This CallbackTask constructor takes the message and receiver id with no selector,
            // unlike the one used by onDeleteGroupMessage.
            CallbackDispatcher.post(new CallbackTask(this, message, receiverId));
        }

        @Override // ImMessageListener
        public void onStreamMessageEnd(String messageId, int code, int reason, String payload) {
            if (listener == null) return;
            // Uses the StreamTask type with this wrapper as target and a trailing 1, where the
            // static postStreamEnd uses a plain stream listener and 0.
            CallbackDispatcher.post(new StreamTask(this, messageId, code, reason, payload, 1));
        }

        private void deliverC2cMessage(ImMessage message) {
            // The field is read once into a local, so the null check and the call use the same
            // reference; the other deliver methods below do the same.
            ImMessageListener l = listener;
            if (l != null) l.onRecvC2cMessage(message);
        }

        private void deliverGroupMessage(ImMessage message, String receiverId) {
            ImMessageListener l = listener;
            if (l != null) l.onRecvGroupMessage(message, receiverId);
        }

        private void deliverStreamMessage(ImStreamMessage message) {
            ImMessageListener l = listener;
            if (l != null) l.onReceiveStreamMessage(message);
        }

        private void deliverStreamMessageEnd(String messageId, int code, int reason, String payload) {
            ImMessageListener l = listener;
            if (l != null) l.onStreamMessageEnd(messageId, code, reason, payload);
        }

        private void deliverDeleteGroupMessage(String groupId, String messageId) {
            ImMessageListener l = listener;
            if (l != null) l.onDeleteGroupMessage(groupId, messageId);
        }

        /**
         * Each of the five private deliver methods has a public static helper here that forwards
         * its arguments unchanged; the wrapper passed in must be non-null.
         */
        public static void dispatchC2cMessage(MessageListenerWrapper wrapper, ImMessage message) {
            wrapper.deliverC2cMessage(message);
        }

        public static void dispatchStreamMessage(MessageListenerWrapper wrapper, ImStreamMessage message) {
            wrapper.deliverStreamMessage(message);
        }

        public static void dispatchDeleteGroupMessage(MessageListenerWrapper wrapper, String groupId, String messageId) {
            wrapper.deliverDeleteGroupMessage(groupId, messageId);
        }

        public static void dispatchStreamMessageEnd(MessageListenerWrapper wrapper, String messageId, int code, int reason, String payload) {
            wrapper.deliverStreamMessageEnd(messageId, code, reason, payload);
        }

        public static void dispatchGroupMessage(MessageListenerWrapper wrapper, ImMessage message, String receiverId) {
            wrapper.deliverGroupMessage(message, receiverId);
        }
    }
}
