/*
 * Static wrappers over the default EventBus instance. A subscriber must be registered before
 * ordinary posts can reach it and unregistered to stop them. Sticky posts are kept by EventBus and
 * also delivered to subscribers that register later.
 */
package com.fendenix.yaohs.base.event;

import org.greenrobot.eventbus.EventBus;

public class MyEvent {


    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /**
     * 发送事件
     */
    public static void sendEvent(MsgEvent msgEvent) {
        EventBus.getDefault().post(msgEvent);
    }

    /**
     * Wraps the action and params in a new MsgEvent and posts it normally.
     */
    public static void sendEvent(int action, Object... params) {
        EventBus.getDefault().post(new MsgEvent(action, params));
    }

    public static void sendEvent(int action) {
        EventBus.getDefault().post(new MsgEvent(action));
    }

    /**
     * Posts the wrapped event as sticky, so late subscribers still receive the latest one.
     */
    public static void sendLiveEvent(int action, Object... params) {
        EventBus.getDefault().postSticky(new MsgEvent(action, params));
    }

    public static void sendLiveEvent(int action) {
        EventBus.getDefault().post(new MsgEvent(action));
    }

    /**
     * 粘性事件
     */
    public static void sendStickyEvent(MsgEvent msgEvent) {
        EventBus.getDefault().postSticky(msgEvent);
    }

    /**
     * Same as sendLiveEvent with params: it builds a MsgEvent and posts it sticky.
     */
    public static void sendEventSticky(int action, Object... params) {
        EventBus.getDefault().postSticky(new MsgEvent(action, params));
    }
}
