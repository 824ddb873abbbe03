package com.fendenix.yaohs.main.page_home.home.z_three_home;

/**
 * Passed to the app bar as its drag callback from bindHomeData.
 */
public final class HomeAppBarBehavior extends com.google.android.material.appbar.f_2 {
}
