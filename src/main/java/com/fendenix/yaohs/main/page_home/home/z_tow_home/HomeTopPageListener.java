/*
 * Keeps the top nav in step with HomeStateTopView's pager. On a page selection it checks the index
 * against navList and refuses "进店常购" while entry is blocked. Otherwise it marks only that nav
 * entry as checked and refreshes the adapter. It then passes the matching tabItems fragment, with
 * code 100, to the view's listener if one is set.
 */
package com.fendenix.yaohs.main.page_home.home.z_tow_home;

import androidx.viewpager.widget.ViewPager;

import com.apkfuns.logutils.LogUtils;
import session.UserSession;

public final class HomeTopPageListener implements ViewPager.OnPageChangeListener {
    /**
     * The last position that was accepted; it starts at 0 and is where a refused selection
     * returns.
     */
    public int currentIndex;
    public final HomeStateTopView topView;
    public HomeTopPageListener(HomeStateTopView v) {
        topView = v;
        currentIndex = 0;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        if(position < 0 || position >=  topView.navList.size())
            return;

        // a blocked tab sends the pager back to the previous page
        if ("进店常购".equals(topView.navList.get(position).name)
                && UserSession.isEntryBlocked(topView.getContext())) {
            // Passing false jumps without animation; the jump fires onPageSelected again with
            // currentIndex, which passes the checks.
            topView.viewPager.setCurrentItem(currentIndex, false);
            return;
        }
        currentIndex = position;
        // Any exception from the update is logged, and currentIndex has already moved to the new
        // position.
        try {
            for (int i = 0; i < topView.navList.size(); i++) {
                topView.navList.get(i).check = false;
            }
            topView.navList.get(position).check = true;
            topView.navAdapter.notifyDataSetChanged();
            if (topView.getListener() != null) {
                topView.getListener().onCallback(100, topView.tabItems.get(position));
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
