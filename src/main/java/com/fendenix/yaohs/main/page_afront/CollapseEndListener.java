/*
 * When a collapse animation ends, removes the collapsed view from the shared view list and then
 * from its parent layout.
 */
package com.fendenix.yaohs.main.page_afront;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

// 收起动画结束：把收起的 View 从列表和父布局中移除
public final class CollapseEndListener extends AnimatorListenerAdapter {
    public final View view;
    public final List views;

    public CollapseEndListener(View view, List views) {
        this.view = view;
        this.views = views;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        views.remove(view);
        // If the view has no parent, or its parent is not a ViewGroup, only the list entry is
        // removed.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
