/*
 * Handles search-view events for ZoneMzGoodsFragment in the same way as ZoneGoodsChangeListener,
 * except that a chosen menu item sets the query's spwName from the item's url instead of a tag
 * label.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.home_bean.zone.ZTitleItemBean;

public final class ZoneMzGoodsChangeListener implements OnAppListener.OnViewChangeListener {
    public final ZoneMzGoodsFragment fragment;

    public ZoneMzGoodsChangeListener(ZoneMzGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int code, Object... objects) {
        // Code 100 sets spwName from the ZTitleItemBean's url, code 101 sets keyWords from a
        // String, and other codes do nothing. Only one field changes per event, so the last menu
        // choice still applies to a later keyword search.
        switch (code) {
            case 100:
                ZTitleItemBean bean = (ZTitleItemBean) objects[0];
                fragment.goodsWords.spwName = bean.url;
                // The GoodsWords object is assigned back to goodsListView before refreshLoading,
                // so the reload uses the updated values.
                fragment.goodsListView.goodsWords = fragment.goodsWords;
                fragment.goodsListView.refreshLoading();
                break;
            case 101:
                String key = (String) objects[0];
                fragment.goodsWords.keyWords = key;
                fragment.goodsListView.goodsWords = fragment.goodsWords;
                fragment.goodsListView.refreshLoading();
                break;
            default:
                break;
        }
    }
}
