package com.fendenix.yaohs.main.page_home.prom;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Installed on the AppBar behavior by AppBarBehaviorSetter.
 */
public final class AppBarNoDragBehavior extends AppBarLayout.Behavior.DragCallback {
    // The AppBar itself can't be dragged; it moves only with the scrolling content.
    @Override
    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        return false;
    }
}
