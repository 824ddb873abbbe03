package com.fendenix.yaohs.main.page_home.goods_list;

import drawer.DrawerStateCallback;

public final class DrawerStateListener implements DrawerStateCallback {
    public final GoodsListActivity activity;
    /**
     * Only holds the activity; it adds no behaviour of its own.
     */
    public DrawerStateListener(GoodsListActivity activity) { this.activity = activity; }
}
