/*
 * Lets the tab strip follow the pager by marking the tab for the selected page and scrolling the
 * strip to it. One class serves three hosts, chosen by mode: 0 for ZoneAllActivity, 1 for
 * ZoneAllFragment, any other value for ZonePtFragment. Only onPageSelected acts; scroll and state
 * callbacks do nothing.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import androidx.viewpager.widget.ViewPager;

import com.fendenix.yaohs.views.CenterLayoutManager;

public final class ZoneViewPagerListener implements ViewPager.OnPageChangeListener {
    /**
     * Its real type must match mode, or the cast in onPageSelected throws; ZoneAllFragment
     * registers itself with mode 1.
     */
    public final Object target;
    public final int mode;

    public ZoneViewPagerListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void onPageIdle(int state) {

    }

    private final void onPageSettled(int index) {

    }

    private final void onPageDragging(int state) {

    }

    private final void onPageOffsetA(float positionOffset, int index, int arg) {

    }

    private final void onPageOffsetB(float positionOffset, int index, int arg) {

    }

    private final void onPageOffsetC(float positionOffset, int index, int arg) {

    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // The page position is used directly as the tab index, so pages and tabs must be in the
        // same order.
        switch (this.mode) {
            case 0: {
                final ZoneAllActivity activity = (ZoneAllActivity) this.target;
                ZoneAllActivity.selectTab(activity, position);
                final CenterLayoutManager manager = activity.layoutManager;
                manager.smoothScrollToPosition(activity.zoneRecycler, null, position);
                break;
            }
            case 1: {
                final ZoneAllFragment fragment = (ZoneAllFragment) this.target;
                ZoneAllFragment.selectTitle(fragment, position);
                final CenterLayoutManager manager2 = fragment.layoutManager;
                manager2.smoothScrollToPosition(fragment.recyclerView, null, position);
                break;
            }
            // Every mode other than 0 and 1 lands here, so a wrong mode number fails only at the
            // cast.
            default: {
                final ZonePtFragment fragment2 = (ZonePtFragment) this.target;
                ZonePtFragment.selectTab(fragment2, position);
                final CenterLayoutManager manager3 = fragment2.layoutManager;
                manager3.smoothScrollToPosition(fragment2.titleRecyclerView, null, position);
                break;
            }
        }
    }
}
