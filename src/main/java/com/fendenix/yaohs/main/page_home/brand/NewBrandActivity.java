/*
 * Hosts the brand area screen: a search bar, a banner and a brand grid. initView looks the views
 * up and links the banner to the grid. initListener attaches the item-click and search listeners,
 * and initData clears the keyword and starts the first load.
 */
package com.fendenix.yaohs.main.page_home.brand;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.UiHelpers;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.main.page_home.goods_list.view.GoodsSearchView;

public class NewBrandActivity extends BaseXActivity {

    public BrandBannerView bannerView;
    public BrandListView listView;
    public GoodsSearchView searchView;

    public static void launch(Context context) {
        UiHelpers.startActivity(context, NewBrandActivity.class);
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        //设置标题文字
        setTitleText("品牌专区");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_brand;
    }

    @Override
    public void initView() {
        super.initView();
        //搜索
        searchView = findViewById(R.id.beand_search_view);
        searchView.setHint("输入品牌关键字");
        //头图
        bannerView = findViewById(R.id.beand_banner_view);
        //列表
        listView = findViewById(R.id.beand_list_view);
        listView.setBannerView(bannerView);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Relies on initView having already assigned listView and searchView; if they are unset,
        // these calls would throw.
        listView.getAdapter().setOnItemClickListener(new BrandItemClickListener(this));
        searchView.setOnViewChangeListener(new BrandSearchListener(this));
    }

    @Override
    public void initData() {
        super.initData();
        //请求网络
        listView.keyword = "";
        listView.refreshLoading();
    }
}
