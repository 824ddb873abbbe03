/*
 * Forms the left pane of the category screen, listing top-level categories with MultiItemAdapter
 * item type 1 and no layout manager override, unlike the right pane's grid. Its data comes only
 * from setNotfData; httpRequestData sends no request of its own but hands the stored cateList to
 * simpleRequestData.
 */
package com.fendenix.yaohs.main.page_cate.low_cate;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.bean.CateBean;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;

import app.click.ViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class CateLeftListView extends BaseLitsViewGroup {

    public List cateList;

    public CateLeftListView(Context context) {
        super(context);
    }

    public CateLeftListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CateLeftListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void httpRequestData(int page) {
        // cateList stays null until setNotfData runs.
        simpleRequestData(cateList, 0, 0);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {

        return new MultiItemAdapter(R.layout.item_cate_title, 1, new ArrayList<>());
    }

    @Override
    public final View setEmptyView() {
        return getEmpView();
    }

    private View getEmpView() {
        View view = View.inflate(getContext(), R.layout.xnull_empty_view, null);
        // Tapping the empty view passes this list and code 12 to ViewClickListener.
        view.setOnClickListener(new ViewClickListener(this, 12));
        return view;
    }


    public void setNotfData(List<CateBean> list) {
        cateList = list;
        // The first category starts checked, matching CateFragment, which shows that category's
        // subcategories on first load.
        if (!ListUtils.isEmpty(this.cateList)) {
            ((CateBean) this.cateList.get(0)).isCheck = true;
        }
        refresh();
    }
}
