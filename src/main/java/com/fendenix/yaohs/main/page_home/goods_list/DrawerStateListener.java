package com.fendenix.yaohs.main.page_home.goods_list;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
    public final GoodsListActivity activity;
    /**
     * Only holds the activity; it adds no behaviour of its own.
     */
    public DrawerStateListener(GoodsListActivity activity) { this.activity = activity; }
}
