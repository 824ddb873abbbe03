/*
 * List of one delivery's log entries, using a MultiTypeItemAdapter over the re_exp_qsitem layout
 * inside BaseLitsViewGroup. It never fetches by page. setList pushes the log in, and
 * httpRequestData only hides the loading state, because the activity's SmartRefreshLayout handles
 * refreshing.
 */
package com.fendenix.yaohs.module.order.express.qs_express;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.bean.mod_bean.ExpQsList;

import java.util.ArrayList;
import java.util.List;

import com.fendenix.yaohs.main.page_home.new_person.MultiTypeItemAdapter;

public class ExpQsListView extends BaseLitsViewGroup {
    public ExpQsListView(Context context) {
        super(context);
    }

    public ExpQsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpQsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void adapterListener() {
        super.adapterListener();
        // With nested scrolling off, the page's outer refresh layout does the scrolling rather
        // than this list.
        getRecy().setNestedScrollingEnabled(false);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new MultiTypeItemAdapter(R.layout.re_exp_qsitem, 29, new ArrayList<>());
    }

    public void setList(List<ExpQsList> log) {
        // Hands the whole log to the base class in one call, with both page arguments set to 0.
        simpleRequestData(log, 0, 0);
    }

    @Override
    public final void httpRequestData(int currentPage) {
        hideLoading();
    }
}
