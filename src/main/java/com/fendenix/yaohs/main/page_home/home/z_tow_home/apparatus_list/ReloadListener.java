/*
 * Routes list events back to ApparFragment. When ApparListView sends command 101 on a pull-down
 * refresh, the banner, categories and floor are fetched again.
 */
package com.fendenix.yaohs.main.page_home.home.z_tow_home.apparatus_list;

import com.fendenix.yaohs.base.listener.OnAppListener;

public class ReloadListener implements OnAppListener.OnViewChangeListener {

    public final ApparFragment fragment;

    public ReloadListener(ApparFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int cmd, Object... objs) {
        //列表下拉刷新时重新加载头部数据
        if (cmd == 101) {
            fragment.loadBanner();
            fragment.loadCategories();
            fragment.loadFloor();
        }
    }
}
