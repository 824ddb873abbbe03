/*
 * Spaces the items of a vertical list. With includeEdge each item gets half the spacing above and
 * below. Otherwise every item except the first gets the full spacing above it and nothing below.
 */
package com.fendenix.yaohs.base.manager;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VerItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean includeEdge;

    public VerItemDecoration(int spacing) {
        this(spacing, true);
    }


    public VerItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // A view with no adapter position keeps the offsets it was passed with.
        if (position < 0) {
            return;
        }

        if (includeEdge) {
            // Halving uses integer division, so an odd spacing such as 5 leaves a gap of 2+2=4
            // between neighbours.
            outRect.top = spacing / 2;      // item top
            outRect.bottom = spacing / 2;  // item bottom
        } else {
            // 第一个
            if (position == 0) {
                outRect.top = 0;
            } else {
                outRect.top = spacing;
            }

            outRect.bottom = 0;
        }
    }
}
