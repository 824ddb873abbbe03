/*
 * Holds the ImageView of one image page in the banner.
 */
package com.fendenix.yaohs.module.goods.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** ViewHolder for an image banner page. */
public final class BannerImageHolder extends RecyclerView.ViewHolder {
    /**
     * Left null by the constructor; BannerMediaAdapter assigns it from the inflated layout.
     */
    public ImageView image;

    public BannerImageHolder(View view) {
        super(view);
    }
}
