/*
 * Reacts to the goods search view's code 100 by taking the keyword string from the first argument,
 * storing it on the fragment's shared search bean and reloading the goods list with it. Other
 * codes are ignored, and any exception, such as one from a non-string argument, is swallowed.
 */
package com.fendenix.yaohs.main_ywy.page_shop;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;

public final class YwyGoodsSearchListener implements OnAppListener.OnViewChangeListener {

    private final YwyShopFragment fragment;

    YwyGoodsSearchListener(YwyShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int which, Object... data) {
        if (which == 100) {
            try {

                String str = (String) data[0];
                PostSearchBean searchParams = fragment.searchParams;
                searchParams.edt_string = str;
                YwyGoodsListView goodsListView = fragment.goodsListView;
                goodsListView.searchParams = searchParams;
                goodsListView.refreshLoading();
            } catch (Exception ignored) { }
        }
    }
}
