package com.fendenix.yaohs.main.page_home.goods_list;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
    public final GoodsListActivity activity;

    public DrawerStateListener(GoodsListActivity activity) { this.activity = activity; }

    /** The drawer's choices are in the list's words: its close reloads the list, as the filter pop's confirm does. */
    @Override
    public void onDrawerClosed(View drawerView) { new GoodsListCallback(activity).onCallback(100); }
}
