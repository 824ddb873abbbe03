/*
 * Shows goods sales statistics, with a search view, a sort bar and a paged list sharing one
 * PostSearchBean. initCreate makes the bean and the three sort titles, and initView finds the
 * views and fills the sort bar. initData binds the list to the bean and starts loading, and
 * initListener sends search and sort changes to listener objects that get this activity.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.xiaoliang_ywy;

import android.os.Bundle;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main_ywy.page_view.SortYwyView;
import com.fendenix.yaohs.main_ywy.page_ywymy.xiaoliang_ywy.view.XliangLitsView;
import com.fendenix.yaohs.main_ywy.page_ywymy.xiaoliang_ywy.view.XliangSearchView;

import app.xiaoliang.XliangSearchListener;
import app.xiaoliang.XliangSortListener;

import java.util.ArrayList;

public class XliangActivity extends BaseXActivity {
    public XliangSearchView searchView;
    public XliangLitsView listView;
    public SortYwyView sortView;

    /**
     * The titles are kept in the order they are added. initView hands them to sortView.setData, so
     * the list must already be filled by initCreate.
     */
    public ArrayList sortTitles;
    public static final int DEFAULT_INDEX=0;

    public PostSearchBean searchBean;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("商品销量");
        searchBean=new PostSearchBean();

        // The three titles are added in display order, so index 0 is the first entry shown on the
        // sort bar.
        sortTitles=new ArrayList();
        sortTitles.add("销售额");
        sortTitles.add("累计销售");
        sortTitles.add("购买人数");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_xiaoliang;
    }

    @Override
    public final void initView() {
        super.initView();
        listView=findViewById(R.id.xli_list_view);
        searchView=findViewById(R.id.xli_search_view);
        sortView=findViewById(R.id.xli_sort_view);
        sortView.setData(sortTitles);
    }

    @Override
    public final void initData() {
        super.initData();
        // The list keeps this same object and reads its fields on every request. A later change to
        // the bean's fields is therefore picked up by the next page load without assigning it
        // again.
        listView.searchBean=searchBean;
        listView.refreshLoading();
    }

    @Override
    public final void initListener() {
        super.initListener();
        searchView.setOnViewChangeListener(new XliangSearchListener(this));
        sortView.setOnViewChangeListener(new XliangSortListener(this));
    }
}
