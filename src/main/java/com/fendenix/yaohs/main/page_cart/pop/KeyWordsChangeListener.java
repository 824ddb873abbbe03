/*
 * Receives a keyword callback for CartZhenpinPop: objects[0] must be a String, which is written
 * into the pop's GoodsWords as keyWords, and that same GoodsWords object is passed to
 * goodsList.setData.
 */
package com.fendenix.yaohs.main.page_cart.pop;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.common.GoodsWords;

public final class KeyWordsChangeListener implements OnAppListener.OnViewChangeListener {
    public final CartZhenpinPop pop;

    public KeyWordsChangeListener(CartZhenpinPop pop) {
      this.pop = pop;
    }

    @Override
    public final void onCallback(int i, Object... objects) {
        String keyWords = (String) objects[0];
        GoodsWords goodsWords = pop.goodsWords;
        goodsWords.keyWords = keyWords;

        pop.goodsList.setData(goodsWords);
    }
}
