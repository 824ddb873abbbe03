/*
 * Reports a tap on the shop view's goods entry to that view's listener as event 111, with the
 * goods quantity, goods id and record id, using the double-click guard of its base class.
 */
package app.privatro;

import android.view.View;

import com.fendenix.yaohs.main.page_home.live.hv_play.view.shop.PrivaTroView;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

/**
 * ClassName: PrivaTroGoodsClickListener
 * Description: Go To Goods Click Event
 */

public final class PrivaTroGoodsClickListener extends NoDoubleClickListener {

    public final PrivaTroView shopView;

    public PrivaTroGoodsClickListener(PrivaTroView shopView) {
        this.shopView = shopView;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // All three values are read at click time, so goodsData and its goods must already be set
        // when the tap arrives.
        shopView.getListener().onCallback(111,
                                          shopView.goodsData.goods.quantity,
                                          shopView.goodsData.goods.goodsId,
                                          shopView.goodsData.goods.id
        );
    }

}
