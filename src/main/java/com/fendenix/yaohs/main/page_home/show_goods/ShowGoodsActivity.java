/*
 * Screen for a goods list narrowed by a fixed customized label. initView builds the search words
 * and hands them to the list view, and that starts the first load at once. initListener reads the
 * showListView field that initView sets, so it has to run after initView.
 */
package com.fendenix.yaohs.main.page_home.show_goods;

import android.os.Bundle;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.tools.item_goods.GoodsItemActions;

public class ShowGoodsActivity extends BaseXActivity {
    public static final int DEFAULT_INDEX = 0;
    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("跨境专区");

    }
    public ShowListView showListView;
    @Override
    public final void initView() {
        super.initView();
        showListView = findViewById(R.id.show_list_view);

        GoodsWords goodsWords = new GoodsWords();
        // The label is set before setData, because setData starts loading straight away with
        // whatever words it is given.
        goodsWords.customizedLabel = 54;
        showListView.setData(goodsWords);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The rows' add and detail taps go to the shared goods actions, as on the other goods lists.
        showListView.getAdapter().setOnItemChildClickListener((adapter, view, i) ->
                GoodsItemActions.onItemChildClick(this, showListView.getAdapter(), view, i, null));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_show_goods;
    }
}
