package com.fendenix.yaohs.main.page_home.prom;

import com.google.android.material.appbar.AppBarLayout;

import c0.e_2;

/**
 * Run through appBar.post, after the AppBar has been laid out.
 */
public final class AppBarBehaviorSetter implements Runnable {

    public NewPromActivity activity;

    public AppBarBehaviorSetter(NewPromActivity activity) {
        this.activity = activity;
    }

    public void run() {
        e_2 layoutParams = (e_2) this.activity.appBar.getLayoutParams();
        // Assumes the AppBar's behavior is an AppBarLayout.Behavior; any other type throws
        // ClassCastException.
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.a;
        behavior.q = new AppBarNoDragBehavior();
    }
}
