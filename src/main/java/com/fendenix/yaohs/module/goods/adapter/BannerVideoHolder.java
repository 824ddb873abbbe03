package com.fendenix.yaohs.module.goods.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.bean.common.GoodsMedia;
import com.gardevan.live.view.replay.ExoVideoView;

/** ViewHolder for a video banner page. */
public final class BannerVideoHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned by the adapter after construction, so it is null inside the constructor.
     */
    public ExoVideoView video;

    public BannerVideoHolder(View view) {
        super(view);
    }

    /** Configures the player for looping; when the URL differs from the one already set,
     * stops playback and loads the new URL's first frame. */
    public final void bindMedia(GoodsMedia media) {
        // An empty or null URL leaves the player untouched, including its loop and other settings.
        if (!TextUtils.isEmpty(media.getUrl())) {
            video.setVisHP(false);
            video.setIsLoop(true);
            // Rebinding the same URL keeps current playback; only a new URL stops the player and
            // reloads its first frame.
            if (!media.getUrl().equals(video.url)) {
                video.stopPlay(false);
                video.setData(media.getUrl());
                video.loadFirstFM();
            }
        }
    }
}
