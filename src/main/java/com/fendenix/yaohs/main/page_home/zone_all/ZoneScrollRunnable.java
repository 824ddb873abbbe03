package com.fendenix.yaohs.main.page_home.zone_all;

import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.zone.ZoneTitleBean;

/**
 * Runs after titles load, selecting the tab whose id matches the requested one; mode 0 works for
 * the activity, any other mode for ZoneAllFragment.
 */
public final class ZoneScrollRunnable implements Runnable {
    public final int mode;
    public final StringCallBack callback;

    public ZoneScrollRunnable(StringCallBack callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final ZoneAllActivity$4 callback = (ZoneAllActivity$4) this.callback;
                int index = 0;
                // An id of 0 means no tab was requested, so the first tab stays selected; an
                // unmatched id also falls back to index 0.
                if (callback.outer.apartBean.id != 0) {
                    for (int i = 0; i < callback.outer.zoneTitles.size(); i++) {
                        ZoneTitleBean title = (ZoneTitleBean) callback.outer.zoneTitles.get(i);
                        if (title.id == callback.outer.apartBean.id) {
                            index = i;
                            break;
                        }
                    }
                }

                //设置下颜色
                final ZoneAllActivity activity = callback.outer;
                ZoneAllActivity.selectTab(activity, index);

                //切换到对应的页面
                activity.viewPager.setCurrentItem(index, false);

                //切换到对应的
                activity.layoutManager.smoothScrollToPosition(activity.zoneRecycler, null, index);
                break;
            }
            default: {
                final ZoneAllFragment$4 callback2 = (ZoneAllFragment$4) this.callback;
                int index2 = 0;

                // Same lookup as mode 0, against the fragment's titleList and titleBean.
                if (callback2.outer.titleBean.id != 0) {
                    for (int i2 = 0; i2 < callback2.outer.titleList.size(); i2++) {
                        ZoneTitleBean title2 = (ZoneTitleBean) callback2.outer.titleList.get(i2);
                        if (title2.id == callback2.outer.titleBean.id) {
                            index2 = i2;
                            break;
                        }
                    }
                }

                //设置下颜色
                final ZoneAllFragment fragment = callback2.outer;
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
