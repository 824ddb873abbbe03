/*
 * Runnable that performs a deferred show or hide on an XXLoadingPop. Mode 0 shows it, and any
 * other mode value hides it.
 */
package com.fendenix.yaohs.base;

public final class PopTask implements Runnable {
    public final XXLoadingPop pop;
    public final int mode;

    public PopTask(XXLoadingPop pop, int mode) {
        this.mode = mode;
        this.pop = pop;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                pop.doDelayedShow();
                return;
            default:
                pop.doDelayedHide();
        }
    }

}
