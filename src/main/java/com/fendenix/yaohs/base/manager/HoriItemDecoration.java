/*
 * Spaces the items of a horizontal list. With includeEdge every item gets half the spacing on each
 * side, so neighbours sit a full spacing apart and the two ends get half. Otherwise every item
 * except the first gets the whole spacing on its left, and the right offset is 0.
 */
package com.fendenix.yaohs.base.manager;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HoriItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final boolean includeEdge;
    public HoriItemDecoration(int spacing) {
        this(spacing, true);
    }
    public HoriItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int itemSize = parent.getAdapter().getItemCount();
        // A view with no adapter position, such as one being removed, keeps the offsets it was
        // passed with.
        if (position < 0) return;
        if (includeEdge) {
            outRect.right = outRect.left = spacing / 2;
        } else {
            // 第一个
            if (position == 0) {
                outRect.left = 0;
            } else {
                outRect.left = spacing;
            }

            // 最后一个
            if (position == itemSize - 1) {
                outRect.right = 0;
            } else {
                outRect.right = 0;
            }
        }
    }
}
