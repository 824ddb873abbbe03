/*
 * Runnable that performs a deferred show or hide on an XXLoadingOverlay, so the step can be posted
 * for later. Mode 0 shows it, and any other mode value hides it.
 */
package com.fendenix.yaohs.base;

public final class OverlayTask implements Runnable {

    public final XXLoadingOverlay overlay;
    public final int mode;

    public OverlayTask(XXLoadingOverlay overlay, int mode) {
        this.mode = mode;
        this.overlay = overlay;
    }
    @Override
    public void run() {
        switch (mode) {
            case 0:
                overlay.doDelayedShow();
                return;
            default:
                overlay.doDelayedHide();
        }
    }
}
