// Stand-in for the Toaster library (com.hjq.toast): holds the application and the toast position set at start-up.
package com.hjq.toast;

import android.app.Application;

public final class Toaster {

    private static Application sApplication;
    private static int sGravity = -1;
    private static int sXOffset;
    private static int sYOffset;

    private Toaster() {
    }

    /**
     * Only stored; the library also sets up toasting.
     */
    public static void init(Application application) {
        sApplication = application;
    }

    /** Where later toasts are placed (Gravity flags and pixel offsets). */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }
}
