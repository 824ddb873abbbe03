/*
 * Puts a drag callback that refuses dragging on the promotion screen's app bar. NewPromActivity
 * posts it to the app bar once its views are set up.
 */
package com.fendenix.yaohs.main.page_home.prom;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarBehaviorSetter implements Runnable {

    public NewPromActivity activity;

    public AppBarBehaviorSetter(NewPromActivity activity) {
        this.activity = activity;
    }

    public void run() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) this.activity.appBar.getLayoutParams();
        // The cast assumes CoordinatorLayout has already resolved the app bar's default
        // AppBarLayout.Behavior, which is why the activity posts this instead of calling it
        // directly.
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        behavior.setDragCallback(new AppBarNoDragBehavior());
    }
}
