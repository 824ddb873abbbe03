package com.fendenix.yaohs.main.page_home.prom;

import com.google.android.material.appbar.f_2;

/**
 * Installed on the AppBar behavior by AppBarBehaviorSetter.
 */
public final class AppBarNoDragBehavior extends f_2 {
}
