/*
 * Shows a sortable, paged statistics list under a search bar that combines a keyword with a time
 * range. initCreate sets the title and builds one PostSearchBean and the two sort labels. initView
 * looks up the search bar, sort view and list, and hands the labels to the sort view. initListener
 * gives the search and sort listeners this activity. initData shares the bean with the list and
 * starts the first load. The order matters: the labels must exist before initView runs, and the
 * views must exist before initListener and initData run.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.statistics_ywy;

import android.os.Bundle;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main_ywy.page_view.SortYwyView;
import com.fendenix.yaohs.main_ywy.page_ywymy.statistics_ywy.view.StaSearchView;
import com.fendenix.yaohs.main_ywy.page_ywymy.statistics_ywy.view.StatisticsListView;

import statisticslistener.StatisticsSearchListener;
import statisticslistener.StatisticsSortListener;

import java.util.ArrayList;

public class StatisticsActivity extends BaseXActivity {
    
    public StaSearchView staSearchView;
    public SortYwyView sortView;
    public StatisticsListView listView;
    public PostSearchBean searchBean;
    /**
     * Sort labels in display order; the trailing comments on the adds mark their positions 0 and
     * 1.
     */
    public ArrayList sortNames;
    public final static int INITIAL_INDEX = 0;
    @Override
    public final void initData() {
        super.initData();
        // The list gets the same bean object, so later field changes made through either reference
        // reach the next request.
        listView.searchBean = searchBean;
        // Starts the first load using the bean that initCreate just built.
        listView.refreshLoading();
    }

    @Override
    public final void initListener() {
        super.initListener();
        staSearchView.setOnViewChangeListener(new StatisticsSearchListener(this));
        sortView.setOnViewChangeListener(new StatisticsSortListener(this));
    }
    
    @Override
    public final void initView() {
        super.initView();
        staSearchView = findViewById(R.id.sta_search_view);
        sortView = findViewById(R.id.ywy_sort_view);
        listView = findViewById(R.id.sta_list_view);
        // sortNames was filled in initCreate; if initView ran first, the sort view would receive
        // null.
        sortView.setData(sortNames);
    }
    @Override
    public final int getLayoutId() {
        return R.layout.activity_statistics;
    }
    
    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("业务员统计");
        searchBean = new PostSearchBean();
        sortNames = new ArrayList();
        sortNames.add("购买人数");//0
        sortNames.add("销售额");//1
    }
}
