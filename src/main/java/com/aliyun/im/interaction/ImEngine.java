/*
 * Entry point that creates and tears down the IM engine and exposes init, unInit, isInited and
 * getInterface. createEngine returns an InProcessImEngine. destroyEngine only releases engines
 * that are CppProxy instances, so any other implementation passes through it unchanged. CppProxy
 * wraps a native handle: each of its methods forwards to a native call carrying that handle, and
 * the handle is released at most once.
 */
package com.aliyun.im.interaction;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 阿里云IM对外提供的实例接口
 */
@annotations.UsedByNative
public abstract class ImEngine {

    /** 创建ImEngine */
    public static ImEngine createEngine() {
        // The native engine (CppProxy.createEngineNative) is the SDK's; here the in-process
        // stand-in in stubs/libs plays the IM host.
        return new InProcessImEngine();
    }

    /** 销毁ImEngine */
    public static void destroyEngine(ImEngine engine) {
        // Because instanceof is false for null, passing a null engine is also a no-op.
        if (engine instanceof CppProxy) {
            ((CppProxy) engine).djinniPrivateDestroy();
        }
    }

    public abstract int init(Context context, ImSdkConfig sdkConfig);

    /** SDK取消初始化 */
    public abstract int unInit();

    public abstract boolean isInited();

    public abstract ImInterface getInterface();

    @annotations.UsedByNative
    public static final class CppProxy extends ImEngine
    {
        private final long nativeRef;
        /**
         * getAndSet flips this flag, so nativeDestroy runs once even when destroyEngine and
         * finalize both reach djinniPrivateDestroy.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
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

        private static native ImEngine createEngineNative();

        private native int unInitNative(long _this);
        @Override
        public int unInit()
        {
            // The interface from getInterface is destroyed first; the native uninit runs
            // afterwards and its int result is returned.
            this.getInterface().destroy();
            return unInitNative(this.nativeRef);
        }

        private native int initNative(long _this, Context context, ImSdkConfig sdkConfig, int areaCode);
        @Override
        public int init(Context context, ImSdkConfig sdkConfig)
        {
            // The area code enum is turned into an int by ImAreaCode.getValue before crossing to
            // native code. A null sdkConfig throws NullPointerException here when its areaCode
            // field is read.
            return initNative(this.nativeRef, context, sdkConfig, ImAreaCode.getValue(sdkConfig.areaCode));
        }

        private native boolean isInitedNative(long _this);
        @Override
        public boolean isInited()
        {
            return isInitedNative(this.nativeRef);
        }

        private native ImInterface getInterfaceNative(long _this);
        @Override
        public ImInterface getInterface()
        {
            return getInterfaceNative(this.nativeRef);
        }
    }
}
