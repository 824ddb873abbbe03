/*
 * Switches the home page between its fragment container and its HTML view: id 100 shows the HTML
 * view and hides the container, 101 does the reverse, and any other id changes nothing.
 */
package com.fendenix.yaohs.main.page_home.home.z_three_home;

import android.view.View;

import com.fendenix.yaohs.base.listener.OnAppListener;

/**
 * 首页切换监听
 */
public final class HomeViewChangeListener implements OnAppListener.OnViewChangeListener {

    public final HomePageFragment owner;

    public HomeViewChangeListener(HomePageFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCallback(int id, Object... object) {
        switch (id) {
            case 100:
                owner.fragmentContainer.setVisibility(View.GONE);
                owner.htmlView.setVisibility(View.VISIBLE);
                break;
            case 101:
                owner.fragmentContainer.setVisibility(View.VISIBLE);
                owner.htmlView.setVisibility(View.GONE);
                break;
        }
    }
}
