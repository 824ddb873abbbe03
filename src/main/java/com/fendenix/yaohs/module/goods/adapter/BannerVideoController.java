package com.fendenix.yaohs.module.goods.adapter;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.bean.common.GoodsMedia;
import com.fendenix.yaohs.module.goods.fragment.GoodFragment;
import com.youth.banner.Banner;

import app.click.DeferredUiTask;

/**
 * Controls video playback inside the banner: observes the {@link GoodFragment}'s lifecycle,
 * pausing every video holder in the banner's RecyclerView on pause and resuming them on
 * resume when the banner is visible enough.
 */
public final class BannerVideoController {
    /**
     * Delay, in milliseconds, before the deferred task runs on the first page's player.
     */
    private static final int FIRST_PAGE_VIDEO_REBIND_DELAY_MS = 300;

    public Banner banner;
    public BannerMediaAdapter adapter;
    public LifecycleEventObserver lifecycleObserver;
    public BannerPlayRunnable playRunnable;
    public GoodFragment fragment;
    public BannerLayoutListener layoutListener;

    /** Stores the banner and its adapter and registers a lifecycle observer on the fragment. */
    public BannerVideoController(GoodFragment fragment, Banner banner, BannerMediaAdapter adapter) {
        this.banner = banner;
        this.adapter = adapter;
        this.fragment = fragment;
        lifecycleObserver = new LifecycleEventObserver() {
            @Override
            public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
                // Only pause and resume are handled; every other lifecycle event leaves playback
                // as it is.
                if (event == Lifecycle.Event.ON_PAUSE) {
                    pauseAllVideos();
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    // The returned item is unused; resumeVisibleVideos alone decides what plays.
                    banner.getCurrentItem();
                    resumeVisibleVideos();
                }
            }
        };
        fragment.getLifecycle().addObserver(lifecycleObserver);
    }

    /** Binds the first page's media when it is a video and posts a delayed task on that
     * page's player. */
    public static void prepareFirstVideo(BannerVideoController controller, RecyclerView rv) {
        int count = rv.getChildCount();
        if (count == 0) {
            return;
        }
        // Only child 0 is examined, and its media is always taken from adapter position 0, not
        // from the child's adapter position.
        View child = rv.getChildAt(0);
        RecyclerView.ViewHolder viewHolder = rv.getChildViewHolder(child);
        if (viewHolder instanceof BannerVideoHolder) {
            BannerVideoHolder videoHolder = (BannerVideoHolder) viewHolder;
            BannerMediaAdapter bannerAdapter = controller.adapter;
            // The adapter is checked for null and for being empty before getData(0), so an empty
            // banner skips binding but still posts the delayed task.
            if (bannerAdapter != null && bannerAdapter.getItemCount() > 0) {
                Object itemObject = controller.adapter.getData(0);
                if (itemObject instanceof GoodsMedia) {
                    GoodsMedia media = (GoodsMedia) itemObject;
                    // Type 1 marks a video, matching the adapter's view type for video pages.
                    if (media.getType() == 1) {
                        videoHolder.bindMedia(media);
                    }
                }
            }
            // Posted on the player view, so it runs only while that view is attached and on the UI
            // thread.
            videoHolder.video.postDelayed(new DeferredUiTask(videoHolder, 14), FIRST_PAGE_VIDEO_REBIND_DELAY_MS);
        }
    }

    /** Depth-first search for the first {@link RecyclerView} in the given view tree. */
    public static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            // Children are searched in index order, so the first match in pre-order wins; a nested
            // RecyclerView inside an earlier child would be returned first.
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                RecyclerView foundInChild = findRecyclerView(viewGroup.getChildAt(i));
                if (foundInChild != null) {
                    return foundInChild;
                }
            }
        }
        return null;
    }

    /** Resumes every video holder if more than half of the banner is visible on screen,
     * otherwise pauses them all. */
    public final void resumeVisibleVideos() {
        // A banner that has not been measured yet has height 0, which would make the half-height
        // test meaningless, so nothing is touched.
        if (banner == null || adapter == null || banner.getHeight() <= 0) {
            return;
        }
        Rect rect = new Rect();
        // Example: height 400 needs more than 200 visible pixels; exactly 200 counts as not
        // visible and pauses. A banner fully off screen gives false from getGlobalVisibleRect.
        boolean atLeastHalfVisible = banner.getGlobalVisibleRect(rect) && rect.bottom - rect.top > banner.getHeight() / 2;
        RecyclerView recyclerView = findRecyclerView(banner);
        if (recyclerView == null) {
            return;
        }
        // All attached pages are resumed together, not only the current one; holders without a
        // player are skipped.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (vh instanceof BannerVideoHolder) {
                BannerVideoHolder videoHolder = (BannerVideoHolder) vh;
                if (atLeastHalfVisible) {
                    if (videoHolder.video != null) {
                        videoHolder.video.resume();
                    }
                } else if (videoHolder.video != null) {
                    videoHolder.video.pause();
                }
            }
        }
    }

    /** Pauses every banner video in the current RecyclerView. */
    public final void pauseAllVideos() {
        // Unlike resumeVisibleVideos this does not check banner for null or its height, so it
        // pauses regardless of visibility.
        RecyclerView recyclerView = findRecyclerView(banner);
        if (recyclerView == null) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (vh instanceof BannerVideoHolder) {
                BannerVideoHolder videoHolder = (BannerVideoHolder) vh;
                if (videoHolder.video != null) {
                    videoHolder.video.pause();
                }
            }
        }
    }
}
