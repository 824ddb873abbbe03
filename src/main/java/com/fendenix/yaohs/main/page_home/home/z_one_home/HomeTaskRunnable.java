/*
 * Applies the results of home-page requests to a HomeFragment. The callback only carries the
 * fragment reference, and data holds the payload. Type 0 builds the top tabs from a NewHomeItem
 * when the fragment has no titles yet. It then binds the home tab, the bottom-bar button and the
 * top banners, and hides the loading view. Any other type shows a popup with the JudgePass
 * message. JudgePassCallBack posts type 1 on the fragment's noticeHandler with a 9000 ms delay.
 */
package com.fendenix.yaohs.main.page_home.home.z_one_home;

import app.util.ListUtils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.XXPopup;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.PostDiy;
import com.fendenix.yaohs.bean.common.HomeNav;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.bean.home_bean.JudgePass;
import com.fendenix.yaohs.bean.home_bean.NewHomeItem;
import com.fendenix.yaohs.main.page_cart.cart_view.IntClickListener;
import com.fendenix.yaohs.main.page_home.diy_room.DiyListFragment;
import com.fendenix.yaohs.main.page_home.home.more.HomeNavFragment;
import com.fendenix.yaohs.main.page_home.home.view.BottomBar;

import app.promo.PromotionWebFragment;

import app.pager.HomePagerAdapter;

/**
 * Deferred home-page work; taskType 0 expects a HomeDataCallBack callback with a NewHomeItem,
 * and any other type expects JudgePassCallBack with a JudgePass. A mismatch throws
 * ClassCastException.
 */
public final class HomeTaskRunnable implements Runnable {
    public final StringCallBack callback;
    public final int taskType;
    public final Object data;

    public HomeTaskRunnable(StringCallBack callback, Object data, int taskType) {
        this.taskType = taskType;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public final void run() {
        // Holds the exception caught in the type 0 path so it can be logged after the try block.
        Exception e0;
        if (taskType == 0) {
            HomeDataCallBack callback = (HomeDataCallBack) this.callback;
            boolean emptyTitle = false;
            try {
                // An exception here, such as one from a null fragment, is logged and ends the task
                // before anything is bound.
                emptyTitle = ListUtils.isEmpty(callback.fragment.titles);
            } catch (Exception e) {
                e0 = e;
                LogUtils.e(e0);
                return;
            }
            NewHomeItem item = (NewHomeItem) data;
            try {
                // Tabs are built only when no titles exist yet, so a later run with titles present
                // keeps the current tabs and only rebinds the content below.
                if (emptyTitle) {
                    HomeFragment.keepHomeTabOnly(callback.fragment);
                    if (!ListUtils.isEmpty(item.app_top_menu)) {
                        for (int i = 0; i < item.app_top_menu.size(); i++) {
                            // Each title is added in the same iteration as its fragment, which
                            // keeps titles and fragments index-aligned for HomePagerAdapter.
                            callback.fragment.titles.add(item.app_top_menu.get(i).NAME);
                            // TYPE 0 or 1 gets a HomeNavFragment carrying the whole HomeNav. Every
                            // other TYPE gets a DiyListFragment that receives only the special
                            // district id.
                            if (item.app_top_menu.get(i).TYPE == 0 || item.app_top_menu.get(i).TYPE == 1) {
                                HomeNav nav = item.app_top_menu.get(i);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("HomeNav", nav);
                                Fragment fragment = new HomeNavFragment();
                                fragment.setArguments(bundle);
                                callback.fragment.fragments.add(fragment);
                            } else {
                                PostDiy postDiy = new PostDiy();
                                postDiy.specialDistrictId = item.app_top_menu.get(i).SPECIAL_DISTRICT_ID;
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("PostDiy", postDiy);
                                Fragment fragment = new DiyListFragment();
                                fragment.setArguments(bundle);
                                callback.fragment.fragments.add(fragment);
                            }
                        }
                    }
                    callback.fragment.fragmentAdapter = new HomePagerAdapter(callback.fragment.getChildFragmentManager(), callback.fragment.fragments, callback.fragment.titles);
                    callback.fragment.pager.setAdapter(callback.fragment.fragmentAdapter);
                    callback.fragment.tabLayout.setViewPager(callback.fragment.pager);
                    // The offscreen limit equals the tab count, so every tab page is kept once
                    // created; for example, five titles give a limit of 5.
                    callback.fragment.pager.setOffscreenPageLimit(callback.fragment.titles.size());
                }
                callback.fragment.homeTabFragment.bindHomeItem(item);
                // Only the first bottom-menu entry is used. A null entry clears the button icon
                // and sets the page URL to an empty string.
                if (callback.fragment.bottomBar != null && !ListUtils.isEmpty(item.appBottomMenu)) {
                    BottomBar bottomBar = callback.fragment.bottomBar;
                    PromotionWebFragment pageController = callback.fragment.pageController;
                    HomeBanner banner = item.appBottomMenu.get(0);
                    if (banner == null) {
                        bottomBar.setButIcon(null);
                        pageController.url = "";
                    } else {
                        bottomBar.setButIcon(banner);
                        pageController.url = banner.url;
                    }
                }
                callback.fragment.topView.showBanners(item.indexTopApp, item.indexTopAppRight);
                // The loading view is hidden only on this success path. If an exception occurs, it
                // is logged instead and the loading view stays up.
                callback.fragment.hideLoadingView();
                return;
            } catch (Exception e) {
                e0 = e;
            }
            LogUtils.e(e0);
            return;
        }
        JudgePassCallBack callback = (JudgePassCallBack) this.callback;
        JudgePass pass = (JudgePass) data;
        // Any non-zero type takes this path, and a null fragment or pass makes it throw, since
        // nothing here is caught.
        BaseXPopup popup = new XXPopup(callback.fragment.getContext(), pass.msg, "知道了", new IntClickListener(1));
        popup.setAutoHide(false);
        popup.show();
    }
}
