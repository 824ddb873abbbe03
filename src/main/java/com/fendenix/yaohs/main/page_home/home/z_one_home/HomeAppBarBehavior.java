package com.fendenix.yaohs.main.page_home.home.z_one_home;

/**
 * No overrides; it behaves the same as its parent behaviour.
 */
public final class HomeAppBarBehavior extends com.google.android.material.appbar.f_2 {

}
