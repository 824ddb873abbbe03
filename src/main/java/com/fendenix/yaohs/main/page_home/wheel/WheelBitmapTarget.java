/*
 * Glide target that, once a bitmap loads, packs it with the wheel's drawing settings into a new
 * WheelViewConfig and hands that config to the owning activity's wheel view.
 */
package com.fendenix.yaohs.main.page_home.wheel;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fendenix.yaohs.main.page_home.wheel.view.WheelViewConfig;

public final class WheelBitmapTarget extends CustomTarget<Bitmap> {

    public final WheelActivity owner;

    public WheelBitmapTarget(WheelActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // the loaded bitmap becomes the centre image of the wheel
        WheelViewConfig wheelConfig = new WheelViewConfig();
        wheelConfig.startSectorPadding = 0;
        wheelConfig.startSectorIndex = -1;
        wheelConfig.textSize = 0;
        wheelConfig.mode = 2;
        // awardNum is read when the load finishes, not when the request starts, so the value set
        // by then is the one the wheel starts from.
        wheelConfig.startSectorIndex = owner.awardNum;
        wheelConfig.startSectorPadding = 4;
        wheelConfig.textSize = 130;
        wheelConfig.centerImage = resource;
        owner.surfView.setConfig(wheelConfig);
    }

    /**
     * Clearing the load leaves the wheel view untouched.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }
}
