package state;

import app.pay.PayBridge;

/**
 * The pay bridge of the payment in progress: the activity it reports to and its listener live in
 * it, so the pay screens and the web page's callback reach the same one.
 */
public final class AppStateHolder {
    /**
     * Static, so it outlives any one screen. It starts as null.
     */
    public static PayBridge bridge;

    private AppStateHolder() {
    }
}
