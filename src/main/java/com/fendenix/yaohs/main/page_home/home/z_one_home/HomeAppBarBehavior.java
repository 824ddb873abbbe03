package com.fendenix.yaohs.main.page_home.home.z_one_home;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Drag callback of the home app bar.
 */
public final class HomeAppBarBehavior extends AppBarLayout.Behavior.DragCallback {
    // The app bar can't be dragged by itself; it moves only with the scrolling content.
    @Override
    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        return false;
    }
}
