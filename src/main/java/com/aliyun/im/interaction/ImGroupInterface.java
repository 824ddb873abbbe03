/*
 * Group management API covering the group lifecycle and member controls. It creates, closes, joins
 * and leaves groups, queries and modifies group info, and lists members and recent members. It
 * also mutes single users or the whole group and registers group listeners. Calls that yield data
 * take an ImSdkValueCallback typed by their response class; those that only succeed or fail take a
 * plain ImSdkCallback, and all of them return void. CppProxy implements it over a native handle,
 * each abstract method being a one-line forward to a private native method that takes the handle
 * as its first argument.
 */
package com.aliyun.im.interaction;

import java.util.concurrent.atomic.AtomicBoolean;

@annotations.UsedByNative
public abstract class ImGroupInterface {

    /** 销毁该对象 */
    public abstract void destroy();

    /** 创建群 */
    public abstract void createGroup(ImCreateGroupReq request, ImSdkValueCallback<ImCreateGroupRsp> callback);

    /** 关闭群 */
    public abstract void closeGroup(ImCloseGroupReq request, ImSdkCallback callback);

    /** 加入群 */
    public abstract void joinGroup(ImJoinGroupReq request, ImSdkValueCallback<ImJoinGroupRsp> callback);

    /** 退群 */
    public abstract void leaveGroup(ImLeaveGroupReq request, ImSdkCallback callback);

    /** 查询群信息 */
    public abstract void queryGroup(ImQueryGroupReq request, ImSdkValueCallback<ImQueryGroupRsp> callback);

    /** 修改群信息 */
    public abstract void modifyGroup(ImModifyGroupReq request, ImSdkCallback callback);

    /** 列出群成员 */
    public abstract void listGroupUser(ImListGroupUserReq request, ImSdkValueCallback<ImListGroupUserRsp> callback);

    /** 列出最近群成员 */
    public abstract void listRecentGroupUser(ImListRecentGroupUserReq request, ImSdkValueCallback<ImListRecentGroupUserRsp> callback);

    /** 添加群监听器 */
    public abstract void addGroupListener(ImGroupListener listener);

    /** 移除群监听器 */
    public abstract void removeGroupListener(ImGroupListener listener);

    /** 静音某个群成员 */
    public abstract void muteUser(ImMuteUserReq request, ImSdkCallback callback);

    /** 取消静音某个群成员 */
    public abstract void cancelMuteUser(ImCancelMuteUserReq request, ImSdkCallback callback);

    /** 列出静音成员 */
    public abstract void listMuteUsers(ImListMuteUsersReq request, ImSdkValueCallback<ImListMuteUsersRsp> callback);

    /** 全体静音 */
    public abstract void muteAll(ImMuteAllReq request, ImSdkCallback callback);

    /** 取消全体静音 */
    public abstract void cancelMuteAll(ImCancelMuteAllReq request, ImSdkCallback callback);

    /**
     * Bridge over a native object; the constructor is private, so no code outside ImGroupInterface
     * can create one.
     */
    @annotations.UsedByNative
    public static final class CppProxy extends ImGroupInterface
    {
        /**
         * Opaque pointer to the native object; it is passed to every native method and never
         * changes after construction.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected up front, since every later call would pass it straight to
            // native code.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        /**
         * Releases the native object at most once: getAndSet returns the old flag, so only the
         * first caller, on any thread, reaches nativeDestroy.
         */
        public void djinniPrivateDestroy()
        {
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * If destroy was never called, garbage collection releases the native object here; after
         * an explicit destroy the flag makes this a no-op.
         */
        @Override
        public void finalize() throws java.lang.Throwable
        {
            djinniPrivateDestroy();
            super.finalize();
        }

        /**
         * Unlike ImInterface.CppProxy.destroy, nothing else is released before the native object.
         */
        @Override
        public void destroy()
        {
            djinniPrivateDestroy();
        }

        /**
         * Create answers through a value callback carrying ImCreateGroupRsp, whose alreadyExist
         * flag reports whether the group already existed.
         */
        private native void createGroupNative(long _this, ImCreateGroupReq request, ImSdkValueCallback<ImCreateGroupRsp> callback);
        @Override
        public void createGroup(ImCreateGroupReq request, ImSdkValueCallback<ImCreateGroupRsp> callback)
        {
            createGroupNative(this.nativeRef, request, callback);
        }

        /**
         * Close, leave and modify report only success or failure, so they take ImSdkCallback
         * rather than a value callback.
         */
        private native void closeGroupNative(long _this, ImCloseGroupReq request, ImSdkCallback callback);
        @Override
        public void closeGroup(ImCloseGroupReq request, ImSdkCallback callback)
        {
            closeGroupNative(this.nativeRef, request, callback);
        }

        /**
         * Join, query and the listing calls each deliver a typed response object through their
         * value callback.
         */
        private native void joinGroupNative(long _this, ImJoinGroupReq request, ImSdkValueCallback<ImJoinGroupRsp> callback);
        @Override
        public void joinGroup(ImJoinGroupReq request, ImSdkValueCallback<ImJoinGroupRsp> callback)
        {
            joinGroupNative(this.nativeRef, request, callback);
        }

        private native void leaveGroupNative(long _this, ImLeaveGroupReq request, ImSdkCallback callback);
        @Override
        public void leaveGroup(ImLeaveGroupReq request, ImSdkCallback callback)
        {
            leaveGroupNative(this.nativeRef, request, callback);
        }

        private native void queryGroupNative(long _this, ImQueryGroupReq request, ImSdkValueCallback<ImQueryGroupRsp> callback);
        @Override
        public void queryGroup(ImQueryGroupReq request, ImSdkValueCallback<ImQueryGroupRsp> callback)
        {
            queryGroupNative(this.nativeRef, request, callback);
        }

        private native void modifyGroupNative(long _this, ImModifyGroupReq request, ImSdkCallback callback);
        @Override
        public void modifyGroup(ImModifyGroupReq request, ImSdkCallback callback)
        {
            modifyGroupNative(this.nativeRef, request, callback);
        }

        /**
         * Paging state for listGroupUser travels inside the request (nextPageToken, pageSize,
         * sortType); this forward adds nothing to it.
         */
        private native void listGroupUserNative(long _this, ImListGroupUserReq request, ImSdkValueCallback<ImListGroupUserRsp> callback);
        @Override
        public void listGroupUser(ImListGroupUserReq request, ImSdkValueCallback<ImListGroupUserRsp> callback)
        {
            listGroupUserNative(this.nativeRef, request, callback);
        }

        private native void listRecentGroupUserNative(long _this, ImListRecentGroupUserReq request, ImSdkValueCallback<ImListRecentGroupUserRsp> callback);
        @Override
        public void listRecentGroupUser(ImListRecentGroupUserReq request, ImSdkValueCallback<ImListRecentGroupUserRsp> callback)
        {
            listRecentGroupUserNative(this.nativeRef, request, callback);
        }

        /**
         * Listener registration has no callback; add and remove each pass the listener object to
         * native code as given.
         */
        private native void addGroupListenerNative(long _this, ImGroupListener listener);
        @Override
        public void addGroupListener(ImGroupListener listener)
        {
            addGroupListenerNative(this.nativeRef, listener);
        }

        private native void removeGroupListenerNative(long _this, ImGroupListener listener);
        @Override
        public void removeGroupListener(ImGroupListener listener)
        {
            removeGroupListenerNative(this.nativeRef, listener);
        }

        /**
         * Per-user mute and unmute use plain callbacks; of the mute calls, only listMuteUsers
         * returns data.
         */
        private native void muteUserNative(long _this, ImMuteUserReq request, ImSdkCallback callback);
        @Override
        public void muteUser(ImMuteUserReq request, ImSdkCallback callback)
        {
            muteUserNative(this.nativeRef, request, callback);
        }

        private native void cancelMuteUserNative(long _this, ImCancelMuteUserReq request, ImSdkCallback callback);
        @Override
        public void cancelMuteUser(ImCancelMuteUserReq request, ImSdkCallback callback)
        {
            cancelMuteUserNative(this.nativeRef, request, callback);
        }

        private native void listMuteUsersNative(long _this, ImListMuteUsersReq request, ImSdkValueCallback<ImListMuteUsersRsp> callback);
        @Override
        public void listMuteUsers(ImListMuteUsersReq request, ImSdkValueCallback<ImListMuteUsersRsp> callback)
        {
            listMuteUsersNative(this.nativeRef, request, callback);
        }

        /**
         * Group-wide mute and its cancel likewise report through ImSdkCallback.
         */
        private native void muteAllNative(long _this, ImMuteAllReq request, ImSdkCallback callback);
        @Override
        public void muteAll(ImMuteAllReq request, ImSdkCallback callback)
        {
            muteAllNative(this.nativeRef, request, callback);
        }

        private native void cancelMuteAllNative(long _this, ImCancelMuteAllReq request, ImSdkCallback callback);
        @Override
        public void cancelMuteAll(ImCancelMuteAllReq request, ImSdkCallback callback)
        {
            cancelMuteAllNative(this.nativeRef, request, callback);
        }
    }
}
