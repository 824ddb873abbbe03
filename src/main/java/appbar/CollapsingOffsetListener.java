/*
 * Reacts to an AppBarLayout offset change by moving a CollapsingToolbarLayout's children and
 * updating its text helper. The offset is stored in toolbar.w. Children with collapseMode 1 get
 * the negated offset capped by the space below them, and those with mode 2 get it scaled by their
 * parallax multiplier. A fraction is then computed from the offset over the toolbar's scrollable
 * height.
 */
package appbar;

import app.util.ListUtils;

import android.view.View;

import androidx.core.view.h1;

import com.fendenix.yaohs.tools.item_goods.CommonHelper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.WeakHashMap;

public final class CollapsingOffsetListener implements AppBarOffsetListener {
    public final CollapsingToolbarLayout toolbar;
    public CollapsingOffsetListener(CollapsingToolbarLayout toolbar) {
        this.toolbar = toolbar;
    }
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        toolbar.w = i;
        // toolbar.y may be null, and then the inset used below is 0.
        int systemWindowInset = toolbar.y != null ? toolbar.y.d() : 0;
        for (int i2 = 0; i2 < toolbar.getChildCount(); i2++) {
            View childAt = toolbar.getChildAt(i2);
            ToolbarChildLayoutParams layoutParams = (ToolbarChildLayoutParams) childAt.getLayoutParams();
            OffsetHelper offsetHelper = CollapsingToolbarLayout.b(childAt);
            switch (layoutParams.collapseMode) {
                case 1: {
                    // The cap is toolbar height minus the child's layoutTop, height and bottom
                    // margin. For example, 200 - 20 - 50 - 10 = 120, so an offset of -150 gives
                    // clamp(150, 0, 120) = 120.
                    offsetHelper.setTopOffset(ListUtils.clamp(-i, 0, toolbar.getHeight() - CollapsingToolbarLayout.b(childAt).layoutTop - childAt.getHeight() - ((ToolbarChildLayoutParams) childAt.getLayoutParams()).bottomMargin));
                    break;
                }
                case 2: {
                    // For example, an offset of -100 with multiplier 0.5 gives a top offset of 50.
                    // Other modes leave the child's offset untouched.
                    offsetHelper.setTopOffset(Math.round((-i) * layoutParams.parallaxMultiplier));
                    break;
                }
            }
        }
        toolbar.d();
        // Invalidation is posted only when toolbar.p is set and the inset is positive.
        if (toolbar.p != null && systemWindowInset > 0) {
            WeakHashMap weakHashMap = h1.a;
            toolbar.postInvalidateOnAnimation();
        }
        // For example, height 300, minimum height 100 and inset 0 give 200. A scrim trigger of 150
        // then gives (300 - 150) / 200 = 0.75.
        int height = (toolbar.getHeight() - toolbar.getMinimumHeight()) - systemWindowInset;
        float scrimVisibleHeightTrigger = (float) (toolbar.getHeight() - toolbar.getScrimVisibleHeightTrigger()) / height;
        // Capped at 1 so a trigger below 0 or a small scrollable height cannot push the value
        // above 1.
        scrimVisibleHeightTrigger = Math.min(1.0f, scrimVisibleHeightTrigger);
        com.google.android.material.internal.b_2 collapsingTextHelper = toolbar.k;
        collapsingTextHelper.e = scrimVisibleHeightTrigger;
        collapsingTextHelper.f = CommonHelper.rescaleFloat(1.0f, scrimVisibleHeightTrigger, 0.5f, scrimVisibleHeightTrigger);
        collapsingTextHelper.g = toolbar.w + height;
        // The fraction passed to n is, for example, an offset of -100 over a height of 200, which
        // gives 0.5.
        collapsingTextHelper.n(Math.abs(i) / ((float) height));
    }
}
