/*
 * A callback contract that hands a goods fragment and a raw list to the receiver.
 */
package com.fendenix.yaohs.main.page_home.live_2026;

import java.util.List;

import live.goods.LiveGoodsFragment;

public interface ListResultCallback {
    void onResult2(LiveGoodsFragment liveGoodsFragment, List l);
}
