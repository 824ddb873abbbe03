/*
 * Turns search-view events from ZoneGoodsFragment into new goods queries by editing the fragment's
 * GoodsWords and reloading its goods list.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.home_bean.zone.ZTitleItemBean;

public final class ZoneGoodsChangeListener implements OnAppListener.OnViewChangeListener {
    public final ZoneGoodsFragment fragment;

    public ZoneGoodsChangeListener(ZoneGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int code, Object... objects) {
        // Code 100 carries a ZTitleItemBean whose tag_id becomes customizedLabel, code 101 carries
        // a String that becomes keyWords, and other codes are ignored. Only one field changes per
        // event, so a keyword search still keeps the last chosen tag_id.
        switch (code) {
            case 100:
                ZTitleItemBean bean = (ZTitleItemBean) objects[0];
                fragment.goodsWords.customizedLabel = bean.tag_id;
                // The GoodsWords object is assigned back to the list before refreshLoading, so the
                // reload uses the updated values.
                fragment.goodsList.goodsWords = fragment.goodsWords;
                fragment.goodsList.refreshLoading();
                break;
            case 101:
                String key = (String) objects[0];
                fragment.goodsWords.keyWords = key;
                fragment.goodsList.goodsWords = fragment.goodsWords;
                fragment.goodsList.refreshLoading();
                break;
            default:
                break;
        }
    }
}
