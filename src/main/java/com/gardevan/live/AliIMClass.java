/*
 * Wraps the AliVCIMEngine SDK as one shared object. createIM initialises the engine and registers
 * the SDK, message and group listeners. login saves its credentials and then starts an
 * asynchronous login, and joinGroup saves the target group. SDK results, connection events and
 * incoming group messages become an integer state plus an optional payload, which notifyListeners
 * passes to every registered OnIMStateListener. The saved credentials and last group ID let
 * checkAndReconnect and onReconnectSuccess log in again or rejoin without the caller repeating
 * them. The expected call order is createIM, login, joinGroup, then the send methods, and release
 * tears everything down.
 */
package com.gardevan.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.im.AliVCIMEngine;
import com.aliyun.im.AliVCIMGroupInterface;
import com.aliyun.im.AliVCIMMessageInterface;
import com.aliyun.im.interaction.ImAuth;
import com.aliyun.im.interaction.ImGroupInfo;
import com.aliyun.im.interaction.ImGroupInfoStatus;
import com.aliyun.im.interaction.ImGroupListener;
import com.aliyun.im.interaction.ImGroupMemberChangeInfo;
import com.aliyun.im.interaction.ImGroupMuteStatus;
import com.aliyun.im.interaction.ImJoinGroupReq;
import com.aliyun.im.interaction.ImJoinGroupRsp;
import com.aliyun.im.interaction.ImLeaveGroupReq;
import com.aliyun.im.interaction.ImLinkStateEvent;
import com.aliyun.im.interaction.ImLogLevel;
import com.aliyun.im.interaction.ImLoginReq;
import com.aliyun.im.interaction.ImMessage;
import com.aliyun.im.interaction.ImMessageLevel;
import com.aliyun.im.interaction.ImMessageListener;
import com.aliyun.im.interaction.ImSdkCallback;
import com.aliyun.im.interaction.ImSdkConfig;
import com.aliyun.im.interaction.ImSdkListener;
import com.aliyun.im.interaction.ImSdkValueCallback;
import com.aliyun.im.interaction.ImSendMessageToGroupReq;
import com.aliyun.im.interaction.ImSendMessageToGroupRsp;
import com.aliyun.im.interaction.ImTokenCallback;
import com.gardevan.live.bean.AliMsgBean;
import com.gardevan.live.bean.IMMsgBean;
import com.gardevan.live.tools.JSONLiveTools;
import com.gardevan.live.tools.OnIMListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 阿里云消息处理
 */
public class AliIMClass {
    private static final String TAG = "AliIMClass";

    private Context appContext;
    private AliVCIMMessageInterface messageInterface;
    private AliVCIMGroupInterface groupInterface;
    /**
     * A copy-on-write list lets notifyListeners iterate over a snapshot while a callback adds or
     * removes a listener, without a ConcurrentModificationException.
     */
    private final List<OnIMListener.OnIMStateListener> listeners = new CopyOnWriteArrayList<>();

    // 保存最后一次登录的用户ID，用于静默重新登录
    private String lastUserId;
    // 保存最后一次加入的群组，用于重连后重新入群
    private String lastGroupId;

    // 登录鉴权参数，用于静默重新登录
    private String lastNonce;
    /**
     * These keep the auth values of the last login call so checkAndReconnect can replay the same
     * login request; release clears only the user and group IDs, not these fields.
     */
    private long lastTimestamp;
    private String lastRole;
    private String lastToken;
    /**
     * 添加状态监听
     */
    public void addStateListener(OnIMListener.OnIMStateListener l) {
        // The contains check keeps each listener in the list once, so registering it twice still
        // gives one callback per event; null is ignored.
        if (l != null && !listeners.contains(l)) listeners.add(l);
    }

    /**
     * 移除状态监听
     */
    public void removeStateListener(OnIMListener.OnIMStateListener l) {
        if (l != null) listeners.remove(l);
    }
    // ================= SDK 底层全局事件监听 =================
    private final ImSdkListener sdkListener = new ImSdkListener() {
        @Override
        public void onConnecting() {
            Log.d(TAG, "onConnecting...");
        }

        @Override
        public void onConnectSuccess() {
            // 注意：这里只是底层 Socket 建立成功，未必代表业务已 Login
            Log.d(TAG, "onConnectSuccess: SDK Socket 已建立");
        }

        @Override
        public void onConnectFailed(com.aliyun.im.common.Error error) {
            Log.e(TAG, "onConnectFailed: " + (error != null ? error.msg : "unknown"));
            // State 4 carries the SDK error message, or "unknown" when no error object is given.
            notifyListeners(4, (error != null ? error.msg : "unknown"));
        }

        @Override
        public void onDisconnect(int code) {
            Log.e(TAG, "onDisconnect code: " + code);
            // State 5 has no payload; the disconnect code is only logged.
            notifyListeners(5);
        }

        @Override
        public void onReconnectSuccess(ArrayList<ImGroupInfo> groups) {
            Log.e(TAG, "onReconnectSuccess: SDK 自动重连成功");
            // With no remembered group there is nothing to restore, so no state is sent at all.
            if (TextUtils.isEmpty(lastGroupId)) {
                return;
            }
            // groups 为重连后仍在的群组，检查是否包含最后加入的群组
            boolean isAutoInGroup = false;
            if (groups != null) {
                for (ImGroupInfo info : groups) {
                    // Calling equals on lastGroupId, which is known to be non-empty here, keeps a
                    // null groupId in the list from throwing.
                    if (lastGroupId.equals(info.groupId)) {
                        isAutoInGroup = true;
                        break;
                    }
                }
            }

            if (isAutoInGroup) {
                // 场景1：用户还在群里，仅需抛出通知让 UI 更新为"已连接"
                Log.d(TAG, "重连后确认仍在群组中，仅通知 UI 恢复");
                // This reuses state 7, the same state as a successful joinGroup, so listeners
                // treat "still in group" and "rejoined" the same way.
                notifyListeners(7, lastGroupId);
            } else {
                // 场景2：用户未在群组，需要手动重新加入
                Log.d(TAG, "重连后检测到不在群组中，尝试重新入群: " + lastGroupId);
                // joinGroup returns without any state if the engine does not report a logged-in
                // session at this point.
                joinGroup(lastGroupId);
            }
        }

        @Override
        public void onLinkStateEvent(ImLinkStateEvent event) {
            // IM链路状态监听
            Log.d(TAG, "IM LinkState: " + event.getPreviousState() + " -> " + event.getCurrentState());
            // State 35 carries the current link state object; the previous state is only logged.
            notifyListeners(35, event.getCurrentState());
        }

        @Override
        public void onTokenExpired(ImTokenCallback callback) {
            // The token callback is not called, so no new token is supplied from here.
            Log.e(TAG, "onTokenExpired");
        }
    };
    private AliIMClass(){

    }

    private static volatile AliIMClass instance;

    /**
     * Double-checked locking: the volatile field makes a fully constructed instance visible to
     * other threads, and the lock stops two threads from both creating one.
     */
    public static AliIMClass getInstance(){
        if(instance == null){
            synchronized (AliIMClass.class){
                if(instance == null){
                    instance = new AliIMClass();
                }
            }
        }
        return instance;
    }

    /**
     * 检查登录与入群状态，必要时重新登录或重新入群。
     */
    public void checkAndReconnect(boolean isNew){
        if (!isInit()) {
            Log.e(TAG, "checkAndReconnect: SDK not inited, please init first.");
            return;
        }
        // 1. 检查登录状态
        if (!isLogin()) {
            // 如果未登录，且有登录用户ID，则尝试登录
            if (!TextUtils.isEmpty(lastUserId)) {
                // Login is replayed only when the SDK reports the logged-out state. While a login
                // is already in progress nothing is sent, which avoids a duplicate request.
                if(isLogout()) {
                    Log.d(TAG, "checkAndReconnect: 执行静默登录...");
                    login(lastUserId, lastNonce, lastTimestamp, lastRole, lastToken);
                }
            }
        } else {
            // When already logged in and isNew is true, the client leaves and then rejoins the
            // last group. Both callbacks rejoin, so a failed leave still ends in a join attempt.
            // With isNew false and a live login, nothing is done.
            if (isNew) {
                ImLeaveGroupReq req = new ImLeaveGroupReq();
                req.groupId = lastGroupId;
                groupInterface.leaveGroup(req, new ImSdkCallback() {
                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "checkAndReconnect: 退群成功...");
                        joinGroup(lastGroupId);
                    }

                    @Override
                    public void onFailure(com.aliyun.im.common.Error error) {
                        Log.d(TAG, "checkAndReconnect: 退群失败...");
                        joinGroup(lastGroupId);
                    }
                });
                return;
            }
        }
    }

    public void createIM(Context context, String appId, String appSign) {
        // A second call re-sends state 3 and returns before adding the SDK listener again, so
        // listeners are not registered twice.
        if (isInit()) {
            notifyListeners(3);
            return;
        }
        // Keeping the application context means no Activity is held for the life of this
        // singleton.
        this.appContext = context.getApplicationContext();
        // 1. 配置 SDK
        ImSdkConfig config = new ImSdkConfig();
        config.appId = appId;
        config.appSign = appSign;
        config.logLevel = ImLogLevel.ERROR;
        int result = AliVCIMEngine.instance().init(appContext, config);
        // A result of 0 sends state 3; for any other result no state is sent, and the steps below
        // still run.
        if(result == 0){
            notifyListeners(3);
        }
        // 2. 注册 SDK 全局监听 (关键：用于接收连接状态)
        AliVCIMEngine.instance().addSdkListener(sdkListener);
        // 3. 获取模块接口
        messageInterface = AliVCIMEngine.instance().getMessageManager();
        // Both interfaces must be set before the two init calls below, because those calls return
        // early when their interface is null.
        groupInterface = AliVCIMEngine.instance().getGroupManager();
        // 4. 注册消息监听
        initMessageListener();
        initGroupListener();
    }

    public boolean isInit(){
        return AliVCIMEngine.instance().isInited();
    }
    public boolean isLogin(){
        return AliVCIMEngine.instance().isLogin();
    }
    public boolean isLogout(){
        return AliVCIMEngine.instance().isLogout();
    }
    /**
     * 登录 IM
     * @param userId       用户ID
     * @param nonce        随机字符串
     * @param timestamp    时间戳
     * @param role         角色
     * @param signature    签名
     */
    public void login(String userId, String nonce, long timestamp, String role, String signature) {
        // The credentials are stored before any check. Even a call that returns early, before init
        // or while logged in, leaves values for checkAndReconnect to replay.
        lastUserId = userId;
        lastNonce = nonce;
        lastTimestamp = timestamp;
        lastRole = role;
        lastToken = signature;
        // 1. 安全检查
        if (!isInit()) {
            Log.e(TAG, "Login failed: Engine not inited");
            return;
        }

        // 2. 状态检查：只有在未登录状态才允许发起登录
        // 这样可以防止正在登录或已登录时重复调用
        if (!isLogout()) {
            // Two cases are handled: a login still in progress sends nothing, and an existing
            // login sends state 9 as though it had just succeeded.
            Log.d(TAG, "Login skipped: Current state is not logout (maybe logging or logged)");
            // 如果已经是登录状态，直接触发回调通知 UI
            if (isLogin()) {
                notifyListeners(9);
            }
            return;
        }

        // 3. 构建请求
        ImLoginReq req = new ImLoginReq();
        req.user.userId = userId;
        // ImAuth takes nonce, timestamp, role and signature in that order; the signature is the
        // value kept as lastToken.
        req.userAuth = new ImAuth(nonce,  timestamp,role,signature);
        // 4. 发起异步登录
        AliVCIMEngine.instance().login(req, new ImSdkCallback() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "Login onSuccess");
                // State 9 marks login success; failure below sends state 16 with the SDK message.
                notifyListeners(9);
            }

            @Override
            public void onFailure(com.aliyun.im.common.Error error) {
                Log.e(TAG, "Login onFailure: " + error.msg);
                notifyListeners(16,error.msg);
            }
        });
    }

    /**
     * 加入群
     */
    public void joinGroup(final String groupId) {
         // The group is remembered before the checks. A join skipped for lack of login can still
         // be retried by onReconnectSuccess or checkAndReconnect.
         lastGroupId = groupId;
        if (groupInterface == null || !isLogin()) {
            Log.e(TAG, "joinGroup failed: interface null or not login");
            return;
        }
        ImJoinGroupReq req = new ImJoinGroupReq();
        req.groupId = groupId;
        groupInterface.joinGroup(req, new ImSdkValueCallback<ImJoinGroupRsp>() {
            @Override
            public void onSuccess(ImJoinGroupRsp data) {
                Log.d(TAG, "加群成功 joinGroup onSuccess: " + groupId);
                // State 7 carries the joined group ID; failure sends state 8 with the error
                // message.
                notifyListeners(7, groupId);
            }

            @Override
            public void onFailure(com.aliyun.im.common.Error error) {
                Log.e(TAG, "加群失败 joinGroup onFailure: " + error.msg);
                notifyListeners(8, error.msg);
            }
        });
    }
    /**
     * 退出群组
     * @param groupId 群组ID
     * @param listener 退出结果回调
     */
    public void leaveGroup(String groupId, final OnIMListener.OnIMStateListener listener) {
        // State 100 goes only to the listener passed in, not to the registered ones. It is sent on
        // every path (bad state, success, failure), so a caller waiting on it always gets it once.
        // lastGroupId is left unchanged.
        if (groupInterface == null || !isLogin() || TextUtils.isEmpty(groupId)) {
            // 如果未连接IM或参数不对，直接视为销毁完成，防止 Activity finish 阻塞
            if (listener != null) listener.onIMCallback(100);
            return;
        }

        // 1. 构建请求
        ImLeaveGroupReq req = new ImLeaveGroupReq();
        req.groupId = groupId;

        // 2. 发起退群
        groupInterface.leaveGroup(req, new ImSdkCallback() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "leaveGroup onSuccess");
                if (listener != null) listener.onIMCallback(100); // 通知退群完成
            }

            @Override
            public void onFailure(com.aliyun.im.common.Error error) {
                Log.e(TAG, "leaveGroup onFailure: " + error.msg);
                // 退群失败也通知销毁完成以免阻塞页面退出
                if (listener != null) listener.onIMCallback(100);
            }
        });
    }
    /**
     * 发送文本
     */
    public void sendTextMsg(String groupId, String content) {
        // Text goes out as type 1 at normal level; on success listeners get state 1 with this
        // fixed string as payload.
        sendInternal(groupId, 1, content, ImMessageLevel.NORMAL, "文本成功");
    }

    /** 发送自定义聊天 */
    public void sendCustomMsg(String groupId, IMMsgBean obj) {
        if (obj == null) {
            return;
        }
        // 这里的 "88888" 是自定义消息类型标识，需根据业务约定
        sendInternal(groupId, 88888, JSONLiveTools.toJSON(obj), ImMessageLevel.HIGH, obj);
    }

    // 内部通用发送逻辑
    private void sendInternal(String groupId, int type, String data, ImMessageLevel level, final Object callbackData) {
        // Login is not checked here. Before createIM or after release, messageInterface is null
        // and the call returns without sending any state.
        if (messageInterface == null || TextUtils.isEmpty(groupId)) {
            Log.e(TAG, "Send failed: messageInterface is null or groupId empty");
            return;
        }

        ImSendMessageToGroupReq req = new ImSendMessageToGroupReq();
        req.groupId = groupId;
        req.type = type;
        req.data = data;
        req.level = level;

        messageInterface.sendGroupMessage(req, new ImSdkValueCallback<ImSendMessageToGroupRsp>() {
            @Override
            public void onSuccess(ImSendMessageToGroupRsp data) {
                // State 1 carries the callbackData given by the caller; failure sends state 2 with
                // the error message or "unknown".
                notifyListeners(1, callbackData);
            }

            @Override
            public void onFailure(com.aliyun.im.common.Error error) {
                notifyListeners(2, (error != null ? error.msg : "unknown"));
            }
        });
    }
    // 通知所有监听
    private void notifyListeners(int state, Object...data) {
        // Each listener call is wrapped on its own, so an exception in one listener is logged and
        // the rest still receive the event; data is an empty array when no payload is given.
        for (OnIMListener.OnIMStateListener listener : listeners) {
            try {
                listener.onIMCallback(state, data);
            } catch (Exception e) {
                Log.e(TAG, "Callback error: " + e.getMessage());
            }
        }
    }
    /**
     * 释放资源
     */
    public void release() {
        // 1. 退出登录
        if (isLogin()) {
            // Logout is started without a callback, so release does not wait for it to finish.
            AliVCIMEngine.instance().logout(null);
        }

        // 2. 移除 SDK 底层监听 (防止内存泄漏)
        AliVCIMEngine.instance().removeSdkListener(sdkListener);

        // 3. 注销 SDK 资源
        AliVCIMEngine.instance().unInit();

        // 4. 通知监听后清空监听器

        notifyListeners(17);
        // States 17 and 20 are sent before the list is cleared; in the other order no listener
        // would receive them.
        notifyListeners(20,"清除关闭IM");
        listeners.clear();
        // 5. 清空自身持有的 Context 和引用
        appContext = null;
        messageInterface = null;
        groupInterface = null;
        // With lastUserId null, checkAndReconnect skips its silent login until login is called
        // again.
        lastUserId = null;
        lastGroupId = null;
    }

    /**
     * 初始化消息监听
     */
    private void initMessageListener() {
        if (messageInterface == null){
            return;
        }
        // The listener is added once per successful createIM path, since a repeat createIM returns
        // before reaching here.
        messageInterface.addMessageListener(new ImMessageListener() {
            @Override
            public void onRecvGroupMessage(ImMessage imMessage, String groupId) {
                // 校验消息有效性
                if (imMessage != null && !TextUtils.isEmpty(imMessage.data)) {
                    // Messages with empty data are dropped here and checked again in
                    // dispatchMessage.
                    dispatchMessage(imMessage);
                }
            }

            @Override
            public void onRecvC2cMessage(ImMessage message) {
                // 单聊消息暂不处理
            }

            @Override
            public void onDeleteGroupMessage(String userId, String s1) {}
        });
    }

    private void initGroupListener() {
        if (groupInterface == null){
            return;
        }

        // 设置群状态监听
        groupInterface.addGroupListener(new ImGroupListener() {
            @Override
            public void onInfoChange(String s, ImGroupInfoStatus imGroupInfoStatus) {}

            @Override
            public void onMuteChange(String s, ImGroupMuteStatus imGroupMuteStatus) {}

            @Override
            public void onMemberChange(ImGroupMemberChangeInfo imGroupMemberChangeInfo) {

            }

            @Override
            public void onExit(String s, int i) {}
        });
    }

    /**
     * 核心分发逻辑：按消息类型解析并通知监听
     */
    private void dispatchMessage(ImMessage imMessage) {
        if (imMessage == null || TextUtils.isEmpty(imMessage.data)) {
            return;
        }
        // An exception while parsing or filling in a bean is logged and that message is dropped;
        // listener exceptions are already caught inside notifyListeners.
        try {
            int type = imMessage.type;
            String jsonData = imMessage.data;

            Log.d(TAG, "收到消息 - Type: " + type + " , Data: " + jsonData);

            // Several types share state 22 and differ by msg_status: types 1 to 4 get msg_status 0
            // and show_type set to the type, 14 gets 1, 20 gets 2, and 15 gets 3. For example, a
            // type 3 message arrives as a bean with show_type 3 and msg_status 0.
            switch (type) {
                // === 普通聊天消息 ===
                case 1: // 文本
                case 2: // 表情
                case 3: // 图片
                case 4: // 评论
                    AliMsgBean tem = JSONLiveTools.fromJson(jsonData, AliMsgBean.class);
                    tem.show_type = type;
                    tem.msg_status = 0;
                    notifyListeners(22, tem);
                    break;

                case 11: // 红包 -> 分发到通知频道
                    notifyListeners(37, JSONLiveTools.fromJson(jsonData, AliMsgBean.class));
                    break;

                case 12: // 红包结果 -> 分发到通知频道
                    notifyListeners(38, JSONLiveTools.fromJson(jsonData, AliMsgBean.class));
                    break;

                case 13: // 关注 -> 分发到通知频道
                    // Type 13 sends state 36 with no payload; its JSON is not parsed.
                    notifyListeners(36);
                    break;

                case 14: // 商品讲解
                    // Types 14, 15 and 20 keep whatever show_type the JSON held, since only
                    // msg_status is overwritten.
                    tem = JSONLiveTools.fromJson(jsonData, AliMsgBean.class);
                    tem.msg_status = 1;
                    notifyListeners(22, tem);
                    break;
                case 15: // 上下架商品
                    tem = JSONLiveTools.fromJson(jsonData, AliMsgBean.class);
                    tem.msg_status = 3;
                    notifyListeners(22, tem);
                    break;
                case 16: // 默认回复

                    // Types 16 through 19 all become state 39 with the parsed bean unchanged, so
                    // listeners cannot tell them apart by state.
                    notifyListeners(39, JSONLiveTools.fromJson(jsonData, AliMsgBean.class));
                    break;

                case 17: // 上币
                case 18: // 下币
                case 19: // 中奖
                    notifyListeners(39, JSONLiveTools.fromJson(jsonData, AliMsgBean.class));
                    break;

                case 20: // 解析订单状态变更 jsonObject
                    tem = JSONLiveTools.fromJson(jsonData, AliMsgBean.class);
                    tem.msg_status = 2;
                    notifyListeners(22, tem);
                    break;

                case 30: // 开播 -> 分发到通知频道
                    // Type 30 maps to state 24 and type 31 to state 40, just as 11 maps to 37 and
                    // 12 to 38.
                    notifyListeners(24, JSONLiveTools.fromJson(jsonData, AliMsgBean.class));
                    break;

                case 31: // 关播 -> 分发到通知频道
                    notifyListeners(40, JSONLiveTools.fromJson(jsonData, AliMsgBean.class));
                    break;

                default:
                    // Unknown types are only logged; no state is sent.
                    Log.d(TAG, "未定义的 type 类型: " + type);
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "Dispatch message error: " + e.getMessage());
        }
    }
}
