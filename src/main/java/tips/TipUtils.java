package tips;

import toast.ToastUtils;

/**
 * Another name callers use for the app's toast: each method shows a short toast through ToastUtils.
 */
public final class TipUtils {

    private TipUtils() {
    }

    /**
     * Both names go through ToastUtils, so empty text shows nothing.
     */
    public static void show(CharSequence text) {
        ToastUtils.show(text);
    }

    public static void showTip(CharSequence text) {
        ToastUtils.show(text);
    }
}
