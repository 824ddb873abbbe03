/*
 * Runnable that calls back into a LiveLoadingView: type 0 runs its show step, and any other type
 * runs its hide step. The view posts one instance of each as its delayed callbacks.
 */
package com.gardevan.live.view;

public final class LiveLoadingTask implements Runnable {
    public final int type;
    public final LiveLoadingView owner;

    public LiveLoadingTask(final LiveLoadingView owner, final int type) {
        this.type = type;
       this.owner = owner;
   }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                LiveLoadingView.runShowTask(this.owner);
                break;
            }
            default: {
                LiveLoadingView.runHideTask(this.owner);
            }
        }
    }
}
