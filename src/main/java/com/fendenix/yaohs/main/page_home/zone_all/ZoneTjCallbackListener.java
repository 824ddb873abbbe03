/*
 * Turns view callbacks on ZoneTjGoodsFragment into goods list reloads. Index 100 is a tab change
 * that sets spwName from the tapped item's url. Index 101 is a search that sets keyWords. Both
 * write to the fragment's single GoodsWords, hand it to goodsList and reload, and every other
 * index does nothing.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.home_bean.zone.ZTitleItemBean;
import com.fendenix.yaohs.main.page_home.zone_all.view.ZoneTjGoodsListView;

public final class ZoneTjCallbackListener implements OnAppListener.OnViewChangeListener {
    public final ZoneTjGoodsFragment fragment;

    public ZoneTjCallbackListener(ZoneTjGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int i, Object... arg) {//index, args
        final ZoneTjGoodsFragment fragment = this.fragment;
        switch (i) {
            case 100: {//tab
                ZTitleItemBean item = (ZTitleItemBean) arg[0];

                GoodsWords words = fragment.goodsWords;
                // Only spwName changes, so an earlier search term stays in keyWords and applies to
                // the new tab too.
                words.spwName = item.url;

                ZoneTjGoodsListView listView = fragment.goodsList;
                listView.goodsWords = words;
                listView.refreshLoading();
                break;
            }
            case 101: {//search
                String keyword = (String) arg[0];
                GoodsWords words = fragment.goodsWords;
                // Only keyWords changes, so the current tab's spwName still filters the search.
                words.keyWords = keyword;

                ZoneTjGoodsListView listView = fragment.goodsList;
                listView.goodsWords = words;
                listView.refreshLoading();
                break;
            }
            default:
                break;
        }
    }
}
