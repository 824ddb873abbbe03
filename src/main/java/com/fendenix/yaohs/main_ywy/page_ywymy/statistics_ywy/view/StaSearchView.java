/*
 * Combines a keyword edit view and a time-range view into one search bar. iniView finds both
 * children in the view_ywy_sta_search layout and sets the edit hint. initListener then attaches a
 * StaSearchChangeListener to the edit view. That listener writes keyword and searchBean back into
 * this view and passes the bean to this view's listener. initListener relies on iniView having set
 * keywordEdit first.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.statistics_ywy.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main_ywy.page_view.EdtYwySearchView;
import com.fendenix.yaohs.main_ywy.page_view.TimeYwyStateView;

public class StaSearchView extends BaseXViewGroup {
    
    public EdtYwySearchView keywordEdit;
    public TimeYwyStateView timeView;
    /**
     * Last keyword typed, written by StaSearchChangeListener; it holds "" rather than null once a
     * search has run.
     */
    public String keyword;
    
    /**
     * Last bean built by StaSearchChangeListener; it is the same object passed on with id 100.
     */
    public PostSearchBean searchBean;
    
    public StaSearchView(Context context) {
        super(context);
    }
    
    public StaSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public StaSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    
    @Override
    public int getLayoutId() {
        
        return R.layout.view_ywy_sta_search;
    }
    
    @Override
    public final void iniView() {
        super.iniView();
        // The layout must contain both ids, or the later setHint and listener calls fail on null.
        timeView = (TimeYwyStateView) findViewById(R.id.time_ywy_view);
        keywordEdit = (EdtYwySearchView) findViewById(R.id.det_ywy_view);
        keywordEdit.setHint("请输入业务员名称");
        
    }
    
    @Override
    public final void initListener() {
        super.initListener();
        keywordEdit.setOnViewChangeListener(new StaSearchChangeListener(this));
    }
    
}
