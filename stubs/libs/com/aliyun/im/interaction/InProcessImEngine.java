// Stand-in for the AliVC IM SDK's native engine: an in-process IM. Login and group calls answer
// with success; a message sent to a group is delivered to the message listeners of every engine
// in this process that has joined the group, the sender included. All answers and deliveries run
// later on the main thread, in the order they were made.
package com.aliyun.im.interaction;

import android.content.Context;

import com.aliyun.im.common.Error;
import com.aliyun.im.interaction.stream.ImStreamSender;
import com.aliyun.im.util.CallbackDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class InProcessImEngine extends ImEngine {
    /** Members of each group, shared by every engine of the process (the "server" side). */
    private static final Map<String, Set<Session>> GROUPS = new HashMap<>();
    private static long nextSeq = 1;

    private final Session session = new Session();
    private boolean inited;

    @Override
    public int init(Context context, ImSdkConfig sdkConfig) {
        inited = true;
        return 0;
    }

    @Override
    public int unInit() {
        session.destroy();
        inited = false;
        return 0;
    }

    @Override
    public boolean isInited() {
        return inited;
    }

    @Override
    public ImInterface getInterface() {
        return session;
    }

    /**
     * For tests only: delivers a message to every member of the group as if the server had sent
     * it (for example a host's goods or live-state notice). Returns how many engines got it.
     */
    public static int pushGroupMessageForTest(String groupId, int type, String data) {
        return deliver(groupId, type, data, new ImUser("server", ""), ImMessageLevel.NORMAL);
    }

    private static synchronized long nextSeq() {
        return nextSeq++;
    }

    private static int deliver(String groupId, int type, String data, ImUser sender, ImMessageLevel level) {
        List<Session> members;
        synchronized (GROUPS) {
            Set<Session> set = GROUPS.get(groupId);
            members = set == null ? new ArrayList<>() : new ArrayList<>(set);
        }
        ImMessage message = new ImMessage(groupId, UUID.randomUUID().toString(), type, sender, data, nextSeq(),
                System.currentTimeMillis(), level, 1, 0);
        for (Session member : members) {
            for (ImMessageListener listener : member.messages.listeners) {
                CallbackDispatcher.post(() -> listener.onRecvGroupMessage(message, groupId));
            }
        }
        return members.size();
    }

    private static void success(ImSdkCallback callback) {
        if (callback != null) {
            CallbackDispatcher.post(callback::onSuccess);
        }
    }

    private static void failure(ImSdkCallback callback, Error error) {
        if (callback != null) {
            CallbackDispatcher.post(() -> callback.onFailure(error));
        }
    }

    private static <T> void value(ImSdkValueCallback<T> callback, T value) {
        if (callback != null) {
            CallbackDispatcher.post(() -> callback.onSuccess(value));
        }
    }

    private static <T> void valueFailure(ImSdkValueCallback<T> callback, Error error) {
        if (callback != null) {
            CallbackDispatcher.post(() -> callback.onFailure(error));
        }
    }

    private static Error notLoggedIn() {
        return new Error(Error.ERROR_INVALID_STATE, "not logged in");
    }

    /** One logged-in user of this engine, with its managers. */
    private final class Session extends ImInterface {
        final List<ImSdkListener> sdkListeners = new CopyOnWriteArrayList<>();
        final Messages messages = new Messages(this);
        final Groups groups = new Groups(this);
        final Attachments attachments = new Attachments();
        final Set<String> joined = new HashSet<>();
        ImLinkState linkState = ImLinkState.IDLE;
        String userId;
        boolean loggedIn;

        private void setLinkState(ImLinkState state) {
            ImLinkStateEvent event = new ImLinkStateEvent(linkState, state);
            linkState = state;
            for (ImSdkListener listener : sdkListeners) {
                CallbackDispatcher.post(() -> listener.onLinkStateEvent(event));
            }
        }

        private void leaveAll() {
            synchronized (GROUPS) {
                for (String groupId : joined) {
                    Set<Session> members = GROUPS.get(groupId);
                    if (members != null) {
                        members.remove(this);
                    }
                }
            }
            joined.clear();
        }

        @Override
        public void destroy() {
            leaveAll();
            loggedIn = false;
            userId = null;
            linkState = ImLinkState.IDLE;
            sdkListeners.clear();
            messages.listeners.clear();
            groups.listeners.clear();
        }

        @Override
        public ImMessageInterface getMessageManager() {
            return messages;
        }

        @Override
        public ImGroupInterface getGroupManager() {
            return groups;
        }

        @Override
        public ImAttachmentInterface getAttachManager() {
            return attachments;
        }

        @Override
        public void login(ImLoginReq request, ImSdkCallback callback) {
            if (!inited) {
                failure(callback, new Error(Error.ERROR_INVALID_STATE, "SDK not initialised"));
                return;
            }
            if (request == null || request.user == null || request.user.userId == null || request.user.userId.isEmpty()) {
                failure(callback, new Error(Error.ERROR_INVALID_PARAM, "userId is empty"));
                return;
            }
            // Only the user id is read from the request; userAuth is never checked here, whereas
            // the service-backed SDK has the server verify it before login succeeds.
            userId = request.user.userId;
            loggedIn = true;
            for (ImSdkListener listener : sdkListeners) {
                CallbackDispatcher.post(listener::onConnecting);
            }
            setLinkState(ImLinkState.CONNECTING);
            for (ImSdkListener listener : sdkListeners) {
                CallbackDispatcher.post(listener::onConnectSuccess);
            }
            setLinkState(ImLinkState.CONNECTED);
            success(callback);
        }

        @Override
        public void logout(ImSdkCallback callback) {
            if (!loggedIn) {
                failure(callback, notLoggedIn());
                return;
            }
            leaveAll();
            loggedIn = false;
            userId = null;
            setLinkState(ImLinkState.DISCONNECTED);
            success(callback);
        }

        @Override
        public String getCurrentUserId() {
            return userId;
        }

        @Override
        public boolean isLogin() {
            return loggedIn;
        }

        @Override
        public boolean isLogout() {
            return !loggedIn;
        }

        @Override
        public void notifyAppEvent(int eventType) {
        }

        @Override
        public void addSdkListener(ImSdkListener listener) {
            if (listener != null && !sdkListeners.contains(listener)) {
                sdkListeners.add(listener);
            }
        }

        @Override
        public void removeSdkListener(ImSdkListener listener) {
            sdkListeners.remove(listener);
        }
    }

    private static final class Messages extends ImMessageInterface {
        final Session session;
        final List<ImMessageListener> listeners = new CopyOnWriteArrayList<>();

        Messages(Session session) {
            this.session = session;
        }

        @Override
        public void addMessageListener(ImMessageListener listener) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        @Override
        public void removeMessageListener(ImMessageListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void sendGroupMessage(ImSendMessageToGroupReq req, ImSdkValueCallback<ImSendMessageToGroupRsp> callback) {
            if (!session.loggedIn) {
                valueFailure(callback, notLoggedIn());
                return;
            }
            if (req == null || !session.joined.contains(req.groupId)) {
                valueFailure(callback, new Error(Error.ERROR_GROUP_NOT_JOINED, "not in the group"));
                return;
            }
            // The answer is queued before the deliveries, so the sender hears "sent" first.
            String messageId = UUID.randomUUID().toString();
            value(callback, new ImSendMessageToGroupRsp(messageId));
            deliver(req.groupId, req.type, req.data, new ImUser(session.userId, ""), req.level);
        }

        @Override
        public void sendC2cMessage(ImSendMessageToUserReq req, ImSdkValueCallback<ImSendMessageToUserRsp> callback) {
            if (!session.loggedIn) {
                valueFailure(callback, notLoggedIn());
                return;
            }
            // The message reaches no one and only a fresh id comes back, while the SDK delivers a
            // one-to-one message to the receiving user.
            value(callback, new ImSendMessageToUserRsp(UUID.randomUUID().toString()));
        }

        @Override
        public void deleteMessage(ImDeleteMessageReq req, ImSdkCallback callback) {
            success(callback);
        }

        @Override
        public void forwardCustomMessage(String messageId, String targetId, ImSdkValueCallback<ImForwardMessageRsp> callback) {
            value(callback, new ImForwardMessageRsp(UUID.randomUUID().toString(), ""));
        }

        @Override
        public void listHistoryMessage(ImListHistoryMessageReq req, ImSdkValueCallback<ImListHistoryMessageRsp> callback) {
            // Each list call answers with an empty page whatever was sent before, unlike the SDK,
            // which returns the stored messages.
            value(callback, new ImListHistoryMessageRsp());
        }

        @Override
        public void listMessage(ImListMessageReq req, ImSdkValueCallback<ImListMessageRsp> callback) {
            value(callback, new ImListMessageRsp());
        }

        @Override
        public void listRecentMessage(ImListRecentMessageReq req, ImSdkValueCallback<ImListRecentMessageRsp> callback) {
            value(callback, new ImListRecentMessageRsp());
        }

        @Override
        public void createStreamMessage(String groupId, ImStreamSender.OnStreamListener streamListener, int timeout, int type,
                                        ImSdkValueCallback<ImStreamSender> callback) {
            // There is no stream transport in process.
            valueFailure(callback, new Error(Error.ERROR_INTERNALE_RROR, "stream messages are not available"));
        }

        @Override
        public void rejectStreamMessage(String messageId, int receiverType, int code, String msg, ImSdkCallback callback) {
            success(callback);
        }

        @Override
        public void destroy() {
            listeners.clear();
        }
    }

    private static final class Groups extends ImGroupInterface {
        final Session session;
        final List<ImGroupListener> listeners = new CopyOnWriteArrayList<>();

        Groups(Session session) {
            this.session = session;
        }

        @Override
        public void addGroupListener(ImGroupListener listener) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        @Override
        public void removeGroupListener(ImGroupListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void createGroup(ImCreateGroupReq request, ImSdkValueCallback<ImCreateGroupRsp> callback) {
            String groupId = request == null || request.getGroupId() == null || request.getGroupId().isEmpty()
                    ? UUID.randomUUID().toString() : request.getGroupId();
            boolean existed;
            synchronized (GROUPS) {
                existed = GROUPS.containsKey(groupId);
                if (!existed) {
                    GROUPS.put(groupId, new HashSet<>());
                }
            }
            value(callback, new ImCreateGroupRsp(existed, groupId));
        }

        @Override
        public void closeGroup(ImCloseGroupReq request, ImSdkCallback callback) {
            // Success is reported without touching GROUPS, so the group and its members remain and
            // later sends to it are still delivered; in the SDK closing ends the group.
            success(callback);
        }

        @Override
        public void joinGroup(ImJoinGroupReq request, ImSdkValueCallback<ImJoinGroupRsp> callback) {
            if (!session.loggedIn) {
                valueFailure(callback, notLoggedIn());
                return;
            }
            if (request == null || request.groupId == null || request.groupId.isEmpty()) {
                valueFailure(callback, new Error(Error.ERROR_INVALID_PARAM, "groupId is empty"));
                return;
            }
            synchronized (GROUPS) {
                Set<Session> members = GROUPS.get(request.groupId);
                if (members == null) {
                    members = new HashSet<>();
                    GROUPS.put(request.groupId, members);
                }
                members.add(session);
            }
            session.joined.add(request.groupId);
            value(callback, new ImJoinGroupRsp());
        }

        @Override
        public void leaveGroup(ImLeaveGroupReq request, ImSdkCallback callback) {
            if (request == null || !session.joined.remove(request.groupId)) {
                failure(callback, new Error(Error.ERROR_GROUP_NOT_JOINED, "not in the group"));
                return;
            }
            synchronized (GROUPS) {
                Set<Session> members = GROUPS.get(request.groupId);
                if (members != null) {
                    members.remove(session);
                }
            }
            success(callback);
        }

        @Override
        public void queryGroup(ImQueryGroupReq request, ImSdkValueCallback<ImQueryGroupRsp> callback) {
            value(callback, new ImQueryGroupRsp());
        }

        @Override
        public void modifyGroup(ImModifyGroupReq request, ImSdkCallback callback) {
            success(callback);
        }

        @Override
        public void listGroupUser(ImListGroupUserReq request, ImSdkValueCallback<ImListGroupUserRsp> callback) {
            value(callback, new ImListGroupUserRsp());
        }

        @Override
        public void listRecentGroupUser(ImListRecentGroupUserReq request, ImSdkValueCallback<ImListRecentGroupUserRsp> callback) {
            value(callback, new ImListRecentGroupUserRsp());
        }

        @Override
        public void muteUser(ImMuteUserReq request, ImSdkCallback callback) {
            // The mute calls report success but record nothing, so a muted member's group messages
            // are still delivered, unlike the SDK, where mute stops that member from sending.
            success(callback);
        }

        @Override
        public void cancelMuteUser(ImCancelMuteUserReq request, ImSdkCallback callback) {
            success(callback);
        }

        @Override
        public void listMuteUsers(ImListMuteUsersReq request, ImSdkValueCallback<ImListMuteUsersRsp> callback) {
            value(callback, new ImListMuteUsersRsp());
        }

        @Override
        public void muteAll(ImMuteAllReq request, ImSdkCallback callback) {
            success(callback);
        }

        @Override
        public void cancelMuteAll(ImCancelMuteAllReq request, ImSdkCallback callback) {
            success(callback);
        }

        @Override
        public void destroy() {
            listeners.clear();
        }
    }

    private static final class Attachments extends ImAttachmentInterface {
        @Override
        public void uploadAttachment(ImRequestId requestId, ImAttachmentReq attachmentReq,
                                     ImSdkValueCallback<ImAttachment> callback, ImAttachmentProgressCallback progressCallback) {
            if (attachmentReq == null || !attachmentReq.isValid()) {
                valueFailure(callback, new Error(Error.ERROR_INVALID_PARAM, "invalid attachment"));
                return;
            }
            // Nothing leaves the process: the file path is kept as the attachment's access key.
            value(callback, new ImAttachment(attachmentReq.getAttachmentId(), attachmentReq.getType(), attachmentReq.getName(),
                    attachmentReq.getFilePath(), attachmentReq.getFileSize(), attachmentReq.getExtra()));
        }

        @Override
        public void cancelAttachmentUpload(ImRequestId requestId, ImSdkCallback callback) {
            success(callback);
        }

        @Override
        public void deleteAttachment(ImAttachment attachment, ImSdkCallback callback) {
            success(callback);
        }

        @Override
        public void destroy() {
        }
    }
}
