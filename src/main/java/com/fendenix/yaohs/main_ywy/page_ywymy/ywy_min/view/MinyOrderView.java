/*
 * Shows the order entry grid on the salesman mine page. iniCreate loads the item list from
 * INIYData.getMinyOrder and wraps it in an adapter. iniView shows that adapter in a four-column
 * grid without nested scrolling, and initListener sends item clicks to a MinyOrderClickListener
 * that gets this view. The adapter must exist before iniView and initListener use it.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.ywy_min.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.min_bean.INIYData;

import java.util.List;

import adapter.MultiItemAdapter;
import ywymin.MinyOrderClickListener;

public class MinyOrderView extends BaseXViewGroup {

    public RecyclerView recyclerView;

    /**
     * The adapter is built in iniCreate and used in both iniView and initListener, so those steps
     * depend on iniCreate having run first.
     */
    public MultiItemAdapter adapter;
    public List items;

    public MinyOrderView(Context context) {
        super(context);
    }

    public MinyOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinyOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_miny_order;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        items = INIYData.getMinyOrder();
        // Type 5 (the re_min_center_item layout) is an adapter type, not the grid's 4 columns.
        adapter=new MultiItemAdapter(5,items);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.miny_order_re);
        // The column count stays at four however many items the list holds, so any fifth item
        // starts a new row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, an enclosing scrolling parent handles scrolling instead of
        // this grid.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new MinyOrderClickListener(this));
    }
}
