/*
 * Customer sales screen that wires a filter panel, a sort bar and a paged list around one
 * PostSearchBean. Both listeners write into that bean and then ask the list to reload, and the
 * list reads the bean for every request. The hooks depend on order. initCreate must create the
 * bean and titles before initView hands the titles to the sort bar. initView must find the views
 * before initData and initListener use them.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.huiyuanxl_ywy;

import android.os.Bundle;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main_ywy.page_view.SortYwyView;

import java.util.ArrayList;

public class HuiyuanXliangActivity extends BaseXActivity {
    public static final int DEFAULT_MODE = 0;

    public HuiyuanXliangLitsView listView;
    /**
     * Shared with the list view. HuiyuanSearchResultListener and HuiyuanSortListener edit it in
     * place.
     */
    public PostSearchBean searchBean;

    public HuiyuanXliangSearchView searchView;
    public ArrayList<String> sortTitles;
    public SortYwyView sortView;

    @Override
    public void initCreate(Bundle bundle) {
        super.initCreate(bundle);
        setTitleText("客户销量");
        this.searchBean = new PostSearchBean();
        ArrayList<String> arrayList = new ArrayList<>();
        this.sortTitles = arrayList;
        arrayList.add("订单数量");
        this.sortTitles.add("累计金额");
    }

    @Override
    public void initData() {
        super.initData();
        HuiyuanXliangLitsView huiyuanXliangLitsView = this.listView;
        huiyuanXliangLitsView.searchBean = this.searchBean;
        // Loads the first page with the bean as it was created, before the user chooses any filter
        // or sort.
        huiyuanXliangLitsView.refreshLoading();
    }

    @Override
    public void initListener() {
        super.initListener();
        this.searchView.setOnViewChangeListener(new HuiyuanSearchResultListener(this));
        this.sortView.setOnViewChangeListener(new HuiyuanSortListener(this));
    }

    @Override
    public void initView() {
        super.initView();
        this.listView = (HuiyuanXliangLitsView) findViewById(R.id.hyxli_list_view);
        this.searchView = (HuiyuanXliangSearchView) findViewById(R.id.hyxli_search_view);
        SortYwyView sortYwyView = (SortYwyView) findViewById(R.id.hyxli_sort_view);
        this.sortView = sortYwyView;
        sortYwyView.setData(this.sortTitles);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_huiyuan_xiaoliang;
    }
}
