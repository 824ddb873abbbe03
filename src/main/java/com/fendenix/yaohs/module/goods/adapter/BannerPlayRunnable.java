package com.fendenix.yaohs.module.goods.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runnable posted for a {@link BannerVideoController}; {@code kind} selects what it does.
 * Kind {@link #KIND_RESUME_AFTER_SCROLL_DEBOUNCE} re-applies the visibility-based
 * resume/pause; any other kind looks up the banner's RecyclerView and prepares the first
 * video page, waiting for a layout pass if the RecyclerView has no children yet.
 */
public final class BannerPlayRunnable implements Runnable {
    static final int KIND_RESUME_AFTER_SCROLL_DEBOUNCE = 0;

    public final int kind;
    public final BannerVideoController controller;

    public BannerPlayRunnable(BannerVideoController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (kind) {
            // The current item is read but its value is unused; only the visibility check in
            // resumeVisibleVideos decides resume or pause.
            case KIND_RESUME_AFTER_SCROLL_DEBOUNCE: {
                controller.banner.getCurrentItem();
                controller.resumeVisibleVideos();
                break;
            }
            default: {
                BannerVideoController controller = this.controller;
                // Banner wraps its pager, so the RecyclerView is found by searching the view tree;
                // if none exists the task does nothing.
                RecyclerView recyclerView = BannerVideoController.findRecyclerView(controller.banner);
                if (recyclerView != null) {
                    // With no children yet there is no first page holder to prepare, so the work
                    // is deferred to the next layout pass.
                    if (recyclerView.getChildCount() > 0) {
                        BannerVideoController.prepareFirstVideo(controller, recyclerView);
                    } else {
                        // The listener is kept on the controller so it can later remove exactly
                        // this instance and clear the field.
                        controller.layoutListener = new BannerLayoutListener(this, recyclerView);
                        recyclerView.addOnLayoutChangeListener(controller.layoutListener);
                    }
                }
                break;
            }
        }
    }
}
