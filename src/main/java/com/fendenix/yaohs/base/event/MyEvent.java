package com.fendenix.yaohs.base.event;

import ee.e_2;

public class MyEvent {


    public static void register(Object subscriber) {
        e_2.b().j(subscriber);
    }

    public static void unregister(Object subscriber) {
        e_2.b().l(subscriber);
    }

    /**
     * 发送事件
     */
    public static void sendEvent(MsgEvent msgEvent) {
        e_2.b().e(msgEvent);
    }

    public static void sendEvent(int action, Object... params) {
        e_2.b().e(new MsgEvent(action, params));
    }

    public static void sendEvent(int action) {
        e_2.b().e(new MsgEvent(action));
    }

    public static void sendLiveEvent(int action, Object... params) {
        e_2.b().h(new MsgEvent(action, params));
    }

    public static void sendLiveEvent(int action) {
        e_2.b().e(new MsgEvent(action));
    }

    /**
     * 粘性事件
     */
    public static void sendStickyEvent(MsgEvent msgEvent) {
        e_2.b().h(msgEvent);
    }

    public static void sendEventSticky(int action, Object... params) {
        e_2.b().h(new MsgEvent(action, params));
    }
}
