/*
 * Spaces a StaggeredGridLayoutManager list: full-span items get no side gaps, other items split
 * the spacing by column, and every item gets the spacing below it.
 */
package com.fendenix.yaohs.base.manager;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * <p>瀑布流布局分割线(占满一行的item无左右间隔)
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount, spacing;

    public StaggeredDividerItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast requires the list to use a StaggeredGridLayoutManager; the layout params of any
        // other layout manager would throw a ClassCastException here.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.isFullSpan()) {
            //占用一行的item
            outRect.left = 0;
            outRect.right = 0;
        } else {
            //获取第几列
            int column = params.getSpanIndex();
            // This is the same split the grid decoration uses with edges: spanCount 2 and spacing
            // 20 give column 0 left 20 and right 10, and column 1 left 10 and right 20.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

        }
        outRect.bottom = spacing;
    }
}
