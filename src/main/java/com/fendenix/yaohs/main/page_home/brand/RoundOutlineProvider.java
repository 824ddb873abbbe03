/*
 * Supplies view outlines chosen by type. Types 0 to 3 give a rectangle the size of the view with
 * 10 dp corners, taking the context from target after casting it to the view or adapter class that
 * type expects. Any other type copies the outline of a Chip's drawable.
 */
package com.fendenix.yaohs.main.page_home.brand;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.adapter.HomeMultiItemAdapter;
import android.graphics.drawable.Drawable;

import com.fendenix.yaohs.main.page_home.home.view.HomeAcrossbannerView;
import com.fendenix.yaohs.main.page_home.home.view.HomeBannerView;
import com.fendenix.yaohs.tools.DensityUtils;
import com.google.android.material.chip.Chip;

public final class RoundOutlineProvider extends ViewOutlineProvider {

    // selects which kind of view the target is
    public final int type;
    /**
     * Used only for its context or chip drawable. Its class must match type, or the cast in
     * getOutline throws ClassCastException.
     */
    public final Object target;

    public RoundOutlineProvider(Object obj, int i) {
        super();
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.type) {
            case 0:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(((BrandBannerView) this.target).getContext(), 10));
                return;
            case 1:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(((HomeAcrossbannerView) this.target).getContext(), 10));
                return;
            case 2:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(((HomeBannerView) this.target).getContext(), 10));
                return;
            case 3:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(((HomeMultiItemAdapter) this.target).getContext(), 10));
                return;
            default:
                Drawable chipBackground = ((Chip) this.target).getChipDrawable();
                if (chipBackground != null) {
                    chipBackground.getOutline(outline);
                    return;
                } else {
                    // Without a chip drawable there is no shape to copy, so the outline alpha is
                    // set to zero and it casts no visible shadow.
                    outline.setAlpha(0.0f);
                    return;
                }
        }
    }
}
