/*
 * Gives the cells of a GridLayoutManager list equal gaps by splitting each gap between the two
 * neighbouring cells, so that every column keeps the same width. Other layout managers get the
 * default offsets, and BaseQuickAdapter header, footer and empty rows get none. includeEdge also
 * puts the spacing on the outer left and right edges and above the first row. horizontalOnly drops
 * all vertical gaps.
 */
package com.fendenix.yaohs.base.manager;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;
    private boolean horizontalOnly = false;

    public GridItemDecoration(int spanCount, int spacing) {
        this(spanCount, spacing, true);
    }

    public GridItemDecoration(int spanCount, int spacing, boolean includeEdge, boolean horizontalOnly) {
        this(spanCount, spacing, includeEdge);
        this.horizontalOnly = horizontalOnly;
    }

    public GridItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        //GridLayoutManager需要保证单个item的padding值一样大小,这样才可以有间隔但不会影响宽度
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }
        final GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();
        final RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter the method returns early and the rect keeps the offsets it was passed
        // with.
        if (adapter == null) {
            return;
        }

        int position = parent.getChildAdapterPosition(view);
        //自定义header等特殊类型无间隔
        if (adapter instanceof BaseQuickAdapter) {
            int type = ((BaseQuickAdapter<?, ?>) adapter).getItemViewType(position);
            if (type == BaseQuickAdapter.HEADER_VIEW // 头布局
                    || type == BaseQuickAdapter.FOOTER_VIEW  // 尾布局
                    || type == BaseQuickAdapter.EMPTY_VIEW) { // 空布局
                outRect.set(0, 0, 0, 0);
                return;
            }
        }

        //单个item偏移量
        final GridLayoutManager.SpanSizeLookup spanLookup = lm.getSpanSizeLookup();
        //获取item所占的列(一般item占单列则=0)
        int column = spanLookup.getSpanIndex(position, spanCount);
        // Example with spanCount 3 and spacing 30: columns 0, 1 and 2 get left 30, 20, 10 and
        // right 10, 20, 30, so each inner gap is 10+20=30 and each outer edge is 30. Without
        // includeEdge the same case gives left 0, 10, 20 and right 20, 10, 0, which keeps inner
        // gaps of 30 with no outer margin. Multiplying before dividing keeps the integer rounding
        // small.
        if (includeEdge) {
            //由第一列开始item的padding-left为间隔的(spanCount-column/spanCount)
            outRect.left = spacing - column * spacing / spanCount;
            //由第一列开始item的padding-right为间隔的((column+1)/spanCount)
            //当item在第二列(column=1)时padding-right为间隔的(2/3)
            outRect.right = (column + 1) * spacing / spanCount;
        } else {
            //当item在第二列(column=1)时padding-left为间隔的(1/3)
            outRect.left = column * spacing / spanCount;
            //由第一列开始item的padding-right为间隔的(spanCount-column/spanCount)
            //当item在第一列(column=0)时padding-right为间隔的(3-1/3)
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }

        //判断是否取消上下间隔
        if (horizontalOnly) {
            outRect.top = 0;
            outRect.bottom = 0;
        } else {
            // The first row is found by adapter position below spanCount, so only those positions
            // get a top gap; every other row relies on the bottom gap of the row above it.
            if (includeEdge && position < spanCount) {
                outRect.top = spacing; //item top
            }

            outRect.bottom = spacing; //item bottom
        }
    }
}
