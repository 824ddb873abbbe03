/*
 * Shows a goods list screen built on a GoodsAutoListView. initView finds the list, initListener
 * gives its adapter an ExcItemChildClickListener, and initData hands it a GoodsWords query so it
 * loads. Both later steps use goodsView, so initView must run first.
 */
package com.fendenix.yaohs.main.page_home.exchange;

import android.os.Bundle;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.main.page_home.goods_list.view.GoodsAutoListView;

import app.exchange.ExcItemChildClickListener;

public class ExcListActivity extends BaseXActivity {
    public static final int DEFAULT_CODE = 0;

    public GoodsAutoListView goodsView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_exc_list;
    }

    @Override
    public final void initView() {
        super.initView();
        goodsView = findViewById(R.id.exc_goods_view);
    }

    @Override
    public final void initListener() {
        super.initListener();
        goodsView.getAdapter().setOnItemChildClickListener(new ExcItemChildClickListener(this));
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("换购活动");

    }

    @Override
    public final void initData() {
        super.initData();
        // The query carries only the two fields set below, both fixed at 15; every other field
        // keeps the default from GoodsWords.
        GoodsWords goodsWords = new GoodsWords();
        goodsWords.columnType = 15;
        goodsWords.customizedLabel = 15;

        goodsView.setData(goodsWords);

    }

}
