/*
 * Top-level IM session API. It hands out the message, group and attachment managers, logs in and
 * out, and reports the login state and current user. It also forwards app events and manages
 * global SDK listeners. CppProxy implements it over a native handle, forwarding each call as the
 * handle plus its arguments. Its destroy tears down the three managers before releasing its own
 * native object, and ImEngine.CppProxy.unInit calls this destroy before uninitializing the engine.
 */
package com.aliyun.im.interaction;

import java.util.concurrent.atomic.AtomicBoolean;

@annotations.UsedByNative
public abstract class ImInterface {

    /** 销毁该对象及其各管理器 */
    public abstract void destroy();

    /** 获取消息管理器 */
    public abstract ImMessageInterface getMessageManager();

    /** 获取群组管理器 */
    public abstract ImGroupInterface getGroupManager();

    /** 获取附件管理器 */
    public abstract ImAttachmentInterface getAttachManager();

    /**
    *  登录
    */
    public abstract void login(ImLoginReq request, ImSdkCallback callback);

    /**
    *  登出
    */
    public abstract void logout(ImSdkCallback callback);

    /**
     * 获取当前登入的userId
     * @return userId
     */
    public abstract String getCurrentUserId();

    /**
     * 获取登入状态
     * @return 是否已登入
     */
    public abstract boolean isLogin();

    /**
     * 获取登出状态
     * @return 是否已登出
     */
    public abstract boolean isLogout();

    /**
     *  通知应用状态
     */
    public abstract void notifyAppEvent(int eventType);

    /** 添加全局监听 */
    public abstract void addSdkListener(ImSdkListener listener);

    /** 移除全局监听 */
    public abstract void removeSdkListener(ImSdkListener listener);

    @annotations.UsedByNative
    public static final class CppProxy extends ImInterface
    {
        /**
         * Native pointer backing this object; every getter and action below passes it to native
         * code.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero is refused, so no native call ever receives a zero handle from this object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        /**
         * The first caller wins the getAndSet and releases the native object; later calls,
         * including finalize, do nothing.
         */
        public void djinniPrivateDestroy()
        {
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
        public void destroy()
        {
            // Returns early once released, because the manager getters below would otherwise call
            // native code with a handle that is already destroyed.
            if (this.destroyed.get()) return;
            // The managers are fetched and destroyed, message then group then attachment, before
            // this object's own handle is released, since fetching them needs that handle still
            // live.
            this.getMessageManager().destroy();
            this.getGroupManager().destroy();
            this.getAttachManager().destroy();
            djinniPrivateDestroy();
        }

        private native ImMessageInterface getMessageManagerNative(long _this);
        @Override
        public ImMessageInterface getMessageManager()
        {
            // Each getter asks native code for the manager again on every call; nothing is cached
            // in a Java field.
            return getMessageManagerNative(this.nativeRef);
        }

        private native ImGroupInterface getGroupManagerNative(long _this);
        @Override
        public ImGroupInterface getGroupManager()
        {
            return getGroupManagerNative(this.nativeRef);
        }

        private native ImAttachmentInterface getAttachManagerNative(long _this);
        @Override
        public ImAttachmentInterface getAttachManager()
        {
            return getAttachManagerNative(this.nativeRef);
        }

        /**
         * Login and logout return nothing and report their outcome only through the ImSdkCallback.
         */
        private native void loginNative(long _this, ImLoginReq request, ImSdkCallback callback);
        @Override
        public void login(ImLoginReq request, ImSdkCallback callback)
        {
            loginNative(this.nativeRef, request, callback);
        }

        private native void logoutNative(long _this, ImSdkCallback callback);
        @Override
        public void logout(ImSdkCallback callback)
        {
            logoutNative(this.nativeRef, callback);
        }

        private native String getCurrentUserIdNative(long _this);
        @Override
        public String getCurrentUserId()
        {
            // The user ID and both login flags are read from native code on each call.
            return getCurrentUserIdNative(this.nativeRef);
        }

        private native boolean isLoginNative(long _this);
        @Override
        public boolean isLogin()
        {
            return isLoginNative(this.nativeRef);
        }

        /**
         * isLogout is its own native query, not the Java negation of isLogin.
         */
        private native boolean isLogoutNative(long _this);
        @Override
        public boolean isLogout()
        {
            return isLogoutNative(this.nativeRef);
        }

        private native void notifyAppEventNative(long _this, int eventType);
        @Override
        public void notifyAppEvent(int eventType)
        {
            // The event type is passed as a raw int with no Java-side check of its value.
            notifyAppEventNative(this.nativeRef, eventType);
        }

        private native void addSdkListenerNative(long _this, ImSdkListener listener);
        @Override
        public void addSdkListener(ImSdkListener listener)
        {
            addSdkListenerNative(this.nativeRef, listener);
        }

        private native void removeSdkListenerNative(long _this, ImSdkListener listener);
        @Override
        public void removeSdkListener(ImSdkListener listener)
        {
            removeSdkListenerNative(this.nativeRef, listener);
        }
    }
}
