/*
 * Click handler with two modes, fixed by the constructor used. The ScreenNavView constructor sets
 * mode 0: a click selects tab index on the nav view, then passes the index and the matching list
 * element to the view's change listener if one is set. The BannerAdapter constructor sets mode 1,
 * whose click does nothing here.
 */
package com.fendenix.yaohs.main.page_home.goods_list.screen_new;

import android.view.View;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 筛选栏的点击事件
 */
public final class NavItemClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final int index;
    public final Object data;

    public NavItemClickListener(ScreenNavView navView, int index, List data) {
        mode = 0;
        this.target = navView;
        this.index = index;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        Object data = this.data;
        Object target = this.target;
        int index = this.index;
        switch (this.mode) {
            case 0:
                int defaultIndex = ScreenNavView.DEFAULT_INDEX;
                ScreenNavView navView = (ScreenNavView) target;
                // Selection is applied before the listener check, so the tab shows as selected
                // even when no listener is set.
                navView.setSelect(index);
                OnAppListener.OnViewChangeListener onViewChangeListener = navView.onViewChangeListener;

                if (onViewChangeListener != null) {
                    // data must be a list with more than index elements, or get throws
                    // IndexOutOfBoundsException.
                    onViewChangeListener.onCallback(index, ((List) data).get(index));
                    break;
                }
                break;
            default:
                // A banner item's click goes to the adapter's OnBannerListener, which the Banner library keeps private and calls itself.
                break;
        }
    }

    public NavItemClickListener(BannerAdapter adapter, Object data, int index) {
        mode = 1;
        this.target = adapter;
        this.data = data;
        this.index = index;
    }
}
