package message;

import toast.ToastUtils;

/**
 * Another name callers use for the app's toast: each method shows a short toast through ToastUtils.
 */
public final class MessageToast {

    private MessageToast() {
    }

    /**
     * Shows text as a short toast through ToastUtils; nothing else.
     */
    public static void show(CharSequence text) {
        ToastUtils.show(text);
    }
}
