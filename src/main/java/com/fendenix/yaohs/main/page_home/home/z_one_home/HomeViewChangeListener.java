/*
 * Swaps HomeFragment's tab bar and htmlView. Tag 100 hides the tabs and shows the HTML view, tag
 * 101 reverses this, and any other tag or extra data is ignored.
 */
package com.fendenix.yaohs.main.page_home.home.z_one_home;

import android.view.View;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class HomeViewChangeListener implements OnAppListener.OnViewChangeListener {

    public final HomeFragment fragment;

    public HomeViewChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int tag, Object... datas) {
        switch (tag) {
            case 100:
                fragment.tabLayout.setVisibility(View.GONE);
                fragment.htmlView.setVisibility(View.VISIBLE);
                break;
            case 101:
                fragment.tabLayout.setVisibility(View.VISIBLE);
                fragment.htmlView.setVisibility(View.GONE);
                break;
        }
    }
}
