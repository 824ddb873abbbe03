/*
 * Provides one process-wide facade over an ImEngine. init creates and initialises the engine, then
 * registers application lifecycle, component and network callbacks; unInit undoes those steps and
 * drops the engine and the lazily built managers. Every other call is forwarded to
 * engine.getInterface() only while an engine exists. Without one, calls return false, null or, for
 * isLogout, true, and login and logout send error 601 to the callback. SDK listeners are never
 * given to the engine directly: a ListenerCache maps each app listener to a ListenerWrapper, which
 * reposts every event through CallbackDispatcher, so add and remove must pass the same listener
 * object.
 */
package com.aliyun.im;

import android.app.Application;
import android.content.Context;

import annotations.Keep;

import com.aliyun.im.interaction.ImEngine;
import com.aliyun.im.interaction.ImGroupInfo;
import com.aliyun.im.interaction.ImLinkStateEvent;
import com.aliyun.im.interaction.ImLoginReq;
import com.aliyun.im.interaction.ImSdkCallback;
import com.aliyun.im.interaction.ImSdkConfig;
import com.aliyun.im.interaction.ImSdkListener;
import com.aliyun.im.interaction.ImTokenCallback;
import com.aliyun.im.util.CallbackDispatcher;
import com.aliyun.im.util.CallbackInvoker;
import com.aliyun.im.util.SdkInitializer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The private constructor makes instance() the only way to obtain an object, and both implemented
 * interfaces are served by that one instance.
 */
@Keep
public class AliVCIMEngine implements AliVCIMInterface, AliVCIMMarker {
    /**
     * The attachment, message and group managers are built lazily from the engine's interface and
     * nulled in unInit, so after a re-init they are rebuilt against the new engine.
     */
    private IAliVCIMAttachmentManager mAttachmentMgr;
    /**
     * Holds the Application used in init so that unInit can unregister its callbacks; the weak
     * reference does not keep it alive.
     */
    private WeakReference<Context> mContextRef;
    private GroupInterfaceImpl groupManager = null;
    private MessageInterfaceImpl messageManager = null;
    private AppLifecycleListener appListener;
    private NetworkChangeReceiver networkCenter;
    private ImEngine engine = null;
    /**
     * Maps each app-supplied ImSdkListener to the wrapper registered with the engine.
     * removeSdkListener needs this mapping because the engine only ever sees the wrapper.
     */
    private ListenerCache<ImSdkListener, ListenerWrapper> mListenerWrapper;

    /**
     * Holder idiom: the JVM initialises INSTANCE, and so runs the constructor exactly once, on the
     * first call to instance().
     */
    public static final class InstanceHolder {
        static final AliVCIMEngine INSTANCE = new AliVCIMEngine();
    }

    /**
     * Does nothing when there is no engine. Otherwise it releases the engine through ImEngine and
     * clears the field, so isInited and every guarded call treat the engine as gone.
     */
    private void destroyEngine() {
        if (this.engine == null) {
            return;
        }
        ImEngine.destroyEngine(this.engine);
        this.engine = null;
    }

    public static AliVCIMInterface instance() {
        return InstanceHolder.INSTANCE;
    }

    private ListenerWrapper wrapListener(ImSdkListener imSdkListener) {
        return new ListenerWrapper(imSdkListener);
    }

    /**
     * Public static bridge that lets code outside this instance reach the private wrapListener.
     */
    public static ListenerWrapper createListenerWrapper(AliVCIMEngine engine, ImSdkListener imSdkListener) {
        return engine.wrapListener(imSdkListener);
    }

    /**
     * Runs once through InstanceHolder and only builds helpers; creating the engine waits until
     * init. this::wrapListener is the factory the cache uses to build a wrapper for a listener.
     */
    private AliVCIMEngine() {
        SdkInitializer.initialize();
        this.appListener = new AppLifecycleListener();
        this.appListener.setCallback(this);
        this.networkCenter = new NetworkChangeReceiver();
        this.mListenerWrapper = new ListenerCache<>(this::wrapListener);
    }

    // Forwards SDK callbacks to the app's listener through the dispatcher.
    public class ListenerWrapper implements ImSdkListener {
        /**
         * May be null, so every delivery path checks it before calling.
         */
        private ImSdkListener listener;

        /**
         * The private delivery methods run inside the Runnable posted by the on* overrides, and
         * each re-checks listener before forwarding.
         */
        private void connectSuccess() {
            ImSdkListener imSdkListener = this.listener;
            if (imSdkListener != null) {
                imSdkListener.onConnectSuccess();
            }
        }

        private void connecting() {
            ImSdkListener imSdkListener = this.listener;
            if (imSdkListener != null) {
                imSdkListener.onConnecting();
            }
        }

        private void disconnect(int i) {
            ImSdkListener imSdkListener = this.listener;
            if (imSdkListener != null) {
                imSdkListener.onDisconnect(i);
            }
        }

        private void connectFailed(com.aliyun.im.common.Error error) {
            ImSdkListener imSdkListener = this.listener;
            if (imSdkListener != null) {
                imSdkListener.onConnectFailed(error);
            }
        }

        private void linkStateChanged(ImLinkStateEvent imLinkStateEvent) {
            ImSdkListener imSdkListener = this.listener;
            if (imSdkListener != null) {
                imSdkListener.onLinkStateEvent(imLinkStateEvent);
            }
        }

        private void reconnectSuccess(ArrayList<ImGroupInfo> arrayList) {
            ImSdkListener imSdkListener = this.listener;
            if (imSdkListener != null) {
                imSdkListener.onReconnectSuccess(arrayList);
            }
        }

        private void tokenExpired(ImTokenCallback imTokenCallback) {
            ImSdkListener imSdkListener = this.listener;
            if (imSdkListener != null) {
                imSdkListener.onTokenExpired(imTokenCallback);
            }
        }

        public ListenerWrapper(ImSdkListener imSdkListener) {
            this.listener = imSdkListener;
        }

        /**
         * The static invoke* helpers call the private delivery methods directly, without going
         * through CallbackDispatcher.
         */
        public static void invokeConnecting(ListenerWrapper wrapper) {
            wrapper.connecting();
        }

        public static void invokeConnectSuccess(ListenerWrapper wrapper) {
            wrapper.connectSuccess();
        }

        public static void invokeConnectFailed(ListenerWrapper wrapper, com.aliyun.im.common.Error error) {
            wrapper.connectFailed(error);
        }

        public static void invokeReconnectSuccess(ListenerWrapper wrapper, ArrayList<ImGroupInfo> groups) {
            wrapper.reconnectSuccess(groups);
        }

        public static void invokeTokenExpired(ListenerWrapper wrapper, ImTokenCallback callback) {
            wrapper.tokenExpired(callback);
        }

        public static void invokeLinkStateEvent(ListenerWrapper wrapper, ImLinkStateEvent event) {
            wrapper.linkStateChanged(event);
        }

        /**
         * Each on* override checks listener and then hands the actual call to CallbackDispatcher
         * as a lambda that captures the event arguments unchanged.
         */
        @Override // com.aliyun.im.interaction.ImSdkListener
        public void onConnectFailed(com.aliyun.im.common.Error error) {
            if (this.listener != null) {
                CallbackDispatcher.dispatch(() -> connectFailed(error));
            }
        }

        @Override // com.aliyun.im.interaction.ImSdkListener
        public void onConnectSuccess() {
            if (this.listener != null) {
                CallbackDispatcher.dispatch(() -> connectSuccess());
            }
        }

        @Override // com.aliyun.im.interaction.ImSdkListener
        public void onConnecting() {
            if (this.listener != null) {
                CallbackDispatcher.dispatch(() -> connecting());
            }
        }

        @Override // com.aliyun.im.interaction.ImSdkListener
        public void onDisconnect(int i) {
            if (this.listener != null) {
                CallbackDispatcher.dispatch(() -> disconnect(i));
            }
        }

        @Override // com.aliyun.im.interaction.ImSdkListener
        public void onLinkStateEvent(ImLinkStateEvent imLinkStateEvent) {
            if (this.listener != null) {
                CallbackDispatcher.dispatch(() -> linkStateChanged(imLinkStateEvent));
            }
        }

        @Override // com.aliyun.im.interaction.ImSdkListener
        public void onReconnectSuccess(ArrayList<ImGroupInfo> arrayList) {
            if (this.listener != null) {
                CallbackDispatcher.dispatch(() -> reconnectSuccess(arrayList));
            }
        }

        @Override // com.aliyun.im.interaction.ImSdkListener
        public void onTokenExpired(ImTokenCallback imTokenCallback) {
            if (this.listener != null) {
                CallbackDispatcher.dispatch(() -> tokenExpired(imTokenCallback));
            }
        }
    }

    /**
     * Returns 1001 if an engine already exists, 1002 if ImEngine.createEngine returns null, and
     * otherwise the engine's own init code. A nonzero code destroys the new engine so that a later
     * init can start over. Callbacks are registered only when the code is 0.
     */
    @Override
    public int init(Context context, ImSdkConfig imSdkConfig) {
        if (this.engine != null) {
            return 1001;
        }
        this.engine = ImEngine.createEngine();
        if (this.engine == null) {
            return 1002;
        }
        int init = this.engine.init(context, imSdkConfig);
        if (init != 0) {
            destroyEngine();
            return init;
        }
        // A non-Application context is replaced by its application context, so the registrations
        // are not tied to an Activity that was passed in. The cast requires getApplicationContext
        // to return an Application.
        Application application = null;
        if (context instanceof Application) {
            application = (Application) context;
        } else {
            application = (Application) context.getApplicationContext();
        }
        this.mContextRef = new WeakReference<>(application);
        application.registerActivityLifecycleCallbacks(this.appListener);
        application.registerComponentCallbacks(this.appListener);
        // The network receiver gets the original context, not the Application, with this engine as
        // its callback target.
        this.networkCenter.register(context, this);
        return init;
    }

    @Override
    public int unInit() {
        if (this.engine != null) {
            this.mListenerWrapper.clear();
            // If the Application has already been collected, unregistering is skipped.
            if (this.mContextRef.get() != null) {
                Application application = (Application) this.mContextRef.get();
                application.unregisterActivityLifecycleCallbacks(this.appListener);
                application.unregisterComponentCallbacks(this.appListener);
            }
            this.networkCenter.unregister();
            // engine.unInit must run before destroyEngine, which nulls the field it is called
            // through.
            this.engine.unInit();
            destroyEngine();
            this.messageManager = null;
            this.groupManager = null;
            this.mAttachmentMgr = null;
        }
        return 0;
    }

    @Override
    public boolean isInited() {
        if (this.engine != null) {
            return this.engine.isInited();
        }
        return false;
    }

    /**
     * Null listeners and calls made before init are ignored. The engine receives the cached
     * wrapper, not the listener itself.
     */
    @Override
    public void addSdkListener(ImSdkListener imSdkListener) {
        if (imSdkListener == null) {
            return;
        }
        if (this.engine != null) {
            this.engine.getInterface().addSdkListener(this.mListenerWrapper.getOrCreate(imSdkListener));
        }
    }

    /**
     * Removes the cached wrapper for this listener. If there is none, because it was never added
     * or unInit cleared it, the engine is not called.
     */
    @Override
    public void removeSdkListener(ImSdkListener imSdkListener) {
        if (imSdkListener == null) {
            return;
        }
        if (this.engine != null) {
            ListenerWrapper remove = this.mListenerWrapper.remove(imSdkListener);
            if (remove == null) {
                return;
            }
            this.engine.getInterface().removeSdkListener(remove);
        }
    }

    @Override
    public boolean isLogin() {
        if (this.engine != null) {
            return this.engine.getInterface().isLogin();
        }
        return false;
    }

    /**
     * Wraps the app callback so that the engine's result reaches it through CallbackInvoker.
     * Without an engine, the callback gets Error 601 and no login is attempted.
     */
    @Override
    public void login(ImLoginReq imLoginReq, ImSdkCallback imSdkCallback) {
        if (this.engine != null) {
            this.engine.getInterface().login(imLoginReq, new ImSdkCallback() {
                @Override // com.aliyun.im.interaction.ImSdkCallback
                public void onFailure(com.aliyun.im.common.Error error) {
                    CallbackInvoker.invokeFailure(imSdkCallback, error);
                }

                @Override // com.aliyun.im.interaction.ImSdkCallback
                public void onSuccess() {
                    CallbackInvoker.invokeSuccess(imSdkCallback);
                }
            });
        } else {
            CallbackInvoker.invokeFailure(imSdkCallback, new com.aliyun.im.common.Error(601, "SDK未初始化"));
        }
    }

    /**
     * Reports true without an engine, the opposite of isLogin's default, so the two agree on the
     * uninitialised state.
     */
    @Override
    public boolean isLogout() {
        if (this.engine != null) {
            return this.engine.getInterface().isLogout();
        }
        return true;
    }

    /**
     * Uses the same callback wrapping and the same 601 fallback as login.
     */
    @Override
    public void logout(ImSdkCallback imSdkCallback) {
        if (this.engine != null) {
            this.engine.getInterface().logout(new ImSdkCallback() {
                @Override // com.aliyun.im.interaction.ImSdkCallback
                public void onFailure(com.aliyun.im.common.Error error) {
                    CallbackInvoker.invokeFailure(imSdkCallback, error);
                }

                @Override // com.aliyun.im.interaction.ImSdkCallback
                public void onSuccess() {
                    CallbackInvoker.invokeSuccess(imSdkCallback);
                }
            });
        } else {
            CallbackInvoker.invokeFailure(imSdkCallback, new com.aliyun.im.common.Error(601, "SDK未初始化"));
        }
    }

    @Override
    public void notifyAppEvent(int i) {
        if (this.engine != null) {
            this.engine.getInterface().notifyAppEvent(i);
        }
    }

    @Override
    public String getCurrentUserId() {
        if (this.engine != null) {
            return this.engine.getInterface().getCurrentUserId();
        }
        return null;
    }

    /**
     * Built once per engine and reused until unInit clears it; returns null before init.
     * getMessageManager and getGroupManager follow the same pattern.
     */
    @Override
    public IAliVCIMAttachmentManager GetAttachmentManager() {
        if (this.engine != null) {
            if (this.mAttachmentMgr == null) {
                this.mAttachmentMgr = new AttachmentManagerImpl(this.engine.getInterface());
            }
            return this.mAttachmentMgr;
        }
        return null;
    }

    @Override
    public AliVCIMMessageInterface getMessageManager() {
        if (this.engine != null) {
            if (this.messageManager == null) {
                this.messageManager = new MessageInterfaceImpl(this.engine.getInterface());
            }
            return this.messageManager;
        }
        return null;
    }

    @Override
    public AliVCIMGroupInterface getGroupManager() {
        if (this.engine != null) {
            if (this.groupManager == null) {
                this.groupManager = new GroupInterfaceImpl(this.engine.getInterface());
            }
            return this.groupManager;
        }
        return null;
    }
}
