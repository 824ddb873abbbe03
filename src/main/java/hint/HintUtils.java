package hint;

import toast.ToastUtils;

/**
 * Another name callers use for the app's toast: each method shows a short toast through ToastUtils.
 */
public final class HintUtils {

    private HintUtils() {
    }

    /**
     * Does the same as ToastUtils.show, so callers may use either name.
     */
    public static void show(CharSequence text) {
        ToastUtils.show(text);
    }
}
