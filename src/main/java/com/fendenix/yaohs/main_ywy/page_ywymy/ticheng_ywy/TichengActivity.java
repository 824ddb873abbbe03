/*
 * Shows a sortable, paged list of goods commissions under a plain keyword box. initCreate sets the
 * title and builds one PostSearchBean and two sort labels. initView finds the edit box, sort view
 * and list, gives the labels to the sort view and sets the hint. initListener passes this activity
 * to the search and sort listeners. initData shares the bean with the list and starts loading.
 * Unlike the statistics screen, the search here is a single edit view with no time range, and the
 * bean's fields are sent under different names.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.ticheng_ywy;

import android.os.Bundle;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main_ywy.page_view.EdtYwySearchView;
import com.fendenix.yaohs.main_ywy.page_view.SortYwyView;
import com.fendenix.yaohs.main_ywy.page_ywymy.ticheng_ywy.view.TichengListView;

import tichenglistener.TichengSearchListener;
import tichenglistener.TichengSortListener;

import java.util.ArrayList;

public class TichengActivity extends BaseXActivity {
    
    public EdtYwySearchView keywordEdit;
    public SortYwyView sortView;
    public TichengListView listView;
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
        // The list gets this same bean object, so field changes made later are used by its next
        // request.
        listView.searchBean = searchBean;
        listView.refreshLoading();
    }
    
    @Override
    public final void initListener() {
        super.initListener();
        keywordEdit.setOnViewChangeListener(new TichengSearchListener(this));
        sortView.setOnViewChangeListener(new TichengSortListener(this));
    }
    
    @Override
    public final void initView() {
        super.initView();
        keywordEdit = findViewById(R.id.tic_edt_view);
        sortView = findViewById(R.id.tic_sort_view);
        listView = findViewById(R.id.tic_list_view);
        // initCreate must already have filled sortNames, or the sort view receives null.
        sortView.setData(sortNames);
        keywordEdit.setHint("请输入商品名称");
    }
    
    @Override
    public final int getLayoutId() {
        return R.layout.activity_ticheng;
    }
    
    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("商品提成");
        searchBean = new PostSearchBean();
        sortNames = new ArrayList();
        sortNames.add("商品比例提成");//0
        sortNames.add("商品数量提成");//1
    }
}
