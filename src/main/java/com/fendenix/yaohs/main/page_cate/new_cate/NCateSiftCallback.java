/*
 * Receives the sub-category picked in the sift popup. The first vararg must be a NewCateBean: its
 * name replaces the bar text, and its id and name become the new goods filter, which reloads the
 * right-hand list. The int argument is ignored.
 */
package com.fendenix.yaohs.main.page_cate.new_cate;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.common.NewCateBean;

public final class NCateSiftCallback implements OnAppListener.OnViewChangeListener {
    public final NCateSiftClickListener host;

    public NCateSiftCallback(NCateSiftClickListener nCateSiftClickListener) {
        this.host = nCateSiftClickListener;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        NewCateBean newCateBean = (NewCateBean) objArr[0];
        this.host.fragment.topText.setText(newCateBean.name);
        GoodsWords goodsWords = new GoodsWords();
        goodsWords.newCategoryLabelId = newCateBean.id;
        goodsWords.cateName = newCateBean.name;
        this.host.fragment.rightListView.setData(goodsWords);
    }
}
