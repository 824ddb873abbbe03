package com.fendenix.yaohs.module.goods.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Waits until the banner's RecyclerView has children, then unregisters itself, clears the
 * controller's reference to it and prepares the first video page.
 *
 * @see BannerPlayRunnable
 * @see BannerVideoController
 */
public final class BannerLayoutListener implements View.OnLayoutChangeListener {
    public final BannerPlayRunnable task;
    public final RecyclerView recyclerView;

    public BannerLayoutListener(BannerPlayRunnable task, RecyclerView recyclerView) {
        this.task = task;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Layout passes with still no children are ignored; the listener stays registered until
        // the first one that has children.
        if (recyclerView.getChildCount() > 0) {
            // Removing before preparing makes the first-video setup run once, even though later
            // layouts would also have children.
            recyclerView.removeOnLayoutChangeListener(task.controller.layoutListener);
            task.controller.layoutListener = null;
            BannerVideoController.prepareFirstVideo(task.controller, recyclerView);
        }
    }
}
