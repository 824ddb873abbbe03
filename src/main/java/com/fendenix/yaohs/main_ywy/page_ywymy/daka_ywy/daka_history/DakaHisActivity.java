/*
 * Shows the check-in history screen, with a search view above a paged list. initCreate makes one
 * PostSearchBean and initData hands it to the list and starts the first load. Each search change
 * from DakaHisSearchListener then replaces that bean on both the activity and the list before
 * reloading.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.daka_ywy.daka_history;

import android.os.Bundle;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main_ywy.page_ywymy.daka_ywy.daka_client.DakaUserSearchView;

/**
 * 签到记录
 */
public class DakaHisActivity extends BaseXActivity {


    //其他初始化配置（ 顶栏等 ）
    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        setTitleText("签到记录");
        // Created here so initData has a bean to pass on, because the list view reads its paging
        // and filter fields on every request.
        searchBean = new PostSearchBean();
    }

    public final void initView() {
        super.initView();
        searchView = findViewById(R.id.his_search_view);
        listView = findViewById(R.id.his_list_view);
    }

    public final void initListener() {
        super.initListener();
        searchView.setOnViewChangeListener(new DakaHisSearchListener(this));
    }

    public final void initData() {
        super.initData();
        listView.searchBean = searchBean;
        listView.refreshLoading();
    }

    ///////////////////////////////////////////////////////
    public DakaUserSearchView searchView;
    public DakaHisListView listView;
    public PostSearchBean searchBean;
    public static final int DEFAULT_TYPE = 0;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_daka_his;
    }
}
