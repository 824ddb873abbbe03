/*
 * RecyclerView whose every constructor posts a DeferredUiTask, built from this view and 16, to run
 * 50 ms later. On each scroll it logs the horizontal scroll delta at error level.
 */
package com.fendenix.yaohs.tools;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;

import app.click.DeferredUiTask;

public class HMRecyclerView extends RecyclerView {
    public HMRecyclerView(Context context) {
        super(context);
        this.getViewPager();
    }

    public HMRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.getViewPager();
    }

    public HMRecyclerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.getViewPager();
    }

    private void getViewPager() {
        this.postDelayed(new DeferredUiTask(this, 16), 50);
    }

    @Override
    public final void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Only dx is logged, not the vertical delta dy.
        LogUtils.e(dx);
    }
}
