// Stand-in for the AliVC IM SDK: the attachment manager's dispatcher; hands tasks to the main-thread dispatcher in util.
package com.aliyun.im.dispatch;

public final class CallbackDispatcher {
    private CallbackDispatcher() {
    }

    public static void post(Runnable task) {
        com.aliyun.im.util.CallbackDispatcher.post(task);
    }
}
