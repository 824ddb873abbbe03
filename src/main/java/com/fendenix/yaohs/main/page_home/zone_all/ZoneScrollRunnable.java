/*
 * Selects the first tab once titles are in place. Mode 0 reads ZoneAllActivity's apartBean and
 * zoneTitles. Any other mode reads titleBean and titleList of the ZoneAllFragment reached through
 * a ZoneAllFragmentMenuCallback's owner. Each branch finds the index of the title whose id
 * matches, defaulting to 0, marks it, jumps the pager there without animation and scrolls the
 * strip to it.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.zone.ZoneTitleBean;

public final class ZoneScrollRunnable implements Runnable {
    public final int mode;
    /**
     * Holds either the activity or the menu callback, so the cast in run must match mode.
     */
    public final Object callback;

    // Mode 0 takes the activity itself, since its menu callback is an anonymous class.
    public ZoneScrollRunnable(Object callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final ZoneAllActivity activity = (ZoneAllActivity) this.callback;
                int index = 0;
                // An id of 0 means no preset title and keeps index 0, and so does an id with no
                // match. For title ids 5, 8, 9 and a target of 8, index becomes 1.
                if (activity.apartBean.id != 0) {
                    for (int i = 0; i < activity.zoneTitles.size(); i++) {
                        ZoneTitleBean title = (ZoneTitleBean) activity.zoneTitles.get(i);
                        if (title.id == activity.apartBean.id) {
                            index = i;
                            break;
                        }
                    }
                }

                //设置下颜色
                ZoneAllActivity.selectTab(activity, index);

                //切换到对应的页面
                activity.viewPager.setCurrentItem(index, false);

                //切换到对应的
                activity.layoutManager.smoothScrollToPosition(activity.zoneRecycler, null, index);
                break;
            }
            default: {
                final ZoneAllFragmentMenuCallback callback2 = (ZoneAllFragmentMenuCallback) this.callback;
                int index2 = 0;

                // Same search as mode 0, run over the fragment's titleList against the titleBean
                // it read from its arguments.
                if (callback2.owner.titleBean.id != 0) {
                    for (int i2 = 0; i2 < callback2.owner.titleList.size(); i2++) {
                        ZoneTitleBean title2 = (ZoneTitleBean) callback2.owner.titleList.get(i2);
                        if (title2.id == callback2.owner.titleBean.id) {
                            index2 = i2;
                            break;
                        }
                    }
                }

                //设置下颜色
                final ZoneAllFragment fragment = callback2.owner;
                // index2 is 0 when nothing matches, so titleList needs at least one entry here.
                ZoneAllFragment.selectTitle(fragment, index2);

                //切换到对应的页面
                fragment.viewPager.setCurrentItem(index2, false);

                //切换到对应的
                fragment.layoutManager.smoothScrollToPosition(fragment.recyclerView, null, index2);
                break;
            }
        }
    }
}
