/*
 * Forms the right pane of the category screen, a three-column grid of the subcategories of the
 * checked left entry, drawn with MultiItemAdapter item type 2. CateFragment and
 * LeftCateItemClickListener push data in through setCateData, and httpRequestData only replays the
 * stored cateList into simpleRequestData.
 */
package com.fendenix.yaohs.main.page_cate.low_cate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.bean.CateBean;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;

import app.click.ViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class CateRightListView extends BaseLitsViewGroup {
    public List cateList;

    public CateRightListView(Context context) {
        super(context);
    }

    public CateRightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CateRightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void httpRequestData(int page) {
        simpleRequestData(cateList, 0, 0);
    }

    @Override
    public final RecyclerView.LayoutManager setLayoutManager() {
        // Three columns, so twelve subcategories fill four rows.
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {

        return new MultiItemAdapter(R.layout.item_cate_content_item, 2, new ArrayList<>());
    }

    @Override
    public final View setEmptyView() {
        return getEmpView();
    }

    private View getEmpView() {
        View view = View.inflate(getContext(), R.layout.xnull_empty_view, null);
        // Tapping the empty view passes this list and code 13 to ViewClickListener.
        view.setOnClickListener(new ViewClickListener(this, 13));
        return view;
    }


    public void setCateData(List<CateBean> cate_data) {
        // Replaces the whole list; a null subList from a tapped category is stored as given.
        cateList = cate_data;
        refresh();
    }
}
