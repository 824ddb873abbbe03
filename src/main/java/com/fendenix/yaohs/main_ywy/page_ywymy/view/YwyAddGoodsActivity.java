/*
 * Adds goods on the salesman side. It finds a goods search view and a goods list view in its
 * layout and gives the list a new, empty search-condition bean before loading it. Search changes
 * and clicks on item children go to listener objects that receive this activity.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.view;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main.page_home.goods_list.view.GoodsSearchView;
import com.fendenix.yaohs.main_ywy.page_shop.YwyGoodsListView;

import addgoods.GoodsItemChildClickListener;
import addgoods.SearchViewChangeListener;

public class YwyAddGoodsActivity extends BaseXActivity {

    //----------关于商品----------
    public GoodsSearchView searchView;
    public YwyGoodsListView goodsListView;

    public PostSearchBean searchBean;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ywy_add_goods;
    }

    @Override
    public final void initView() {
        String orderId = getIntent().getStringExtra("orderId");
        setTitleText("添加商品");
        searchView = findViewById(R.id.ygoods_search_view);
        goodsListView = findViewById(R.id.ygoods_list_view);
        searchBean = new PostSearchBean();
    }

    @Override
    public final void initData() {
        // The list must hold the bean before refreshLoading starts a load. Both views are found in
        // initView, so that method has to run before this one.
        goodsListView.searchParams = searchBean;
        goodsListView.refreshLoading();
    }

    @Override
    public final void initListener() {
        // Both listeners get this activity, so they can reach its public searchView, goodsListView
        // and searchBean fields.
        searchView.setOnViewChangeListener(new SearchViewChangeListener(this));
        goodsListView.getAdapter().setOnItemChildClickListener(new GoodsItemChildClickListener(this));
    }

}
