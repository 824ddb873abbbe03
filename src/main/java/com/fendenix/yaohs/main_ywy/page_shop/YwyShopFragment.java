/*
 * Hosts the salesman goods screen: a check view, a goods search view and the goods list. initView
 * creates one PostSearchBean that is shared with the list, and YwyGoodsSearchListener writes
 * keywords into it. initData does the first refresh with the loading state, while initEvery hands
 * the same bean to the list again, refreshes it without the loading state, reloads the check
 * view's home page and turns off dark status-bar text.
 */
package com.fendenix.yaohs.main_ywy.page_shop;

import android.app.Activity;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.XXImmersionBar;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main.page_home.goods_list.view.GoodsSearchView;
import com.fendenix.yaohs.main_ywy.page_ywymy.ywy_min.view.MinyCheckView;

/**
 * 业务员商品列表页
 */
public class YwyShopFragment extends BaseXFragment {

    public MinyCheckView checkView;
    public GoodsSearchView searchView;
    public YwyGoodsListView goodsListView;
    public PostSearchBean searchParams;

    @Override
    public boolean isCanRefreshStatusBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ywy_shop;
    }

    @Override
    public void initView() {
        super.initView();
        this.checkView = (MinyCheckView) findViewById(R.id.miny_check_view);
        this.searchView = (GoodsSearchView) findViewById(R.id.ygoods_search_view);
        this.goodsListView = (YwyGoodsListView) findViewById(R.id.ygoods_list_view);
        // Pads the top layout by the status bar height; the cast needs the fragment's context to
        // be an Activity.
        XXImmersionBar.with((Activity) getContext())
                .upViewStatusBarHeight(findViewById(R.id.ygoods_shop_ly));
        searchParams = new PostSearchBean();
    }

    @Override
    public void initListener() {
        super.initListener();
        searchView.setOnViewChangeListener(new YwyGoodsSearchListener(this));
        goodsListView.getAdapter().setOnItemChildClickListener(new YwyGoodsChildClickListener(this));
    }

    @Override
    public void initData() {
        super.initData();
        goodsListView.searchParams = searchParams;
        goodsListView.refreshLoading();
    }

    @Override
    public void initEvery() {
        super.initEvery();
        getImmersionBar().upStatusBarTextDark(false);
        goodsListView.searchParams = searchParams;
        goodsListView.refresh();
        checkView.loadHomePage();
    }
}
