package toast;

/**
 * Another name callers use for the app's toast: each method shows a short toast through ToastUtils.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    /**
     * All three names go through ToastUtils, so empty text shows nothing.
     */
    public static void show(CharSequence text) {
        ToastUtils.show(text);
    }

    public static void showToast(CharSequence text) {
        ToastUtils.show(text);
    }

    public static void showShort(CharSequence text) {
        ToastUtils.show(text);
    }
}
