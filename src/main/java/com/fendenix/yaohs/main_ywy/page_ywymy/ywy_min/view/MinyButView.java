/*
 * Shows the bottom buttons of the salesman mine page as a grid. iniCreate loads the item list from
 * INIYData.getMinyBut and wraps it in an adapter. iniView shows that adapter in a four-column
 * grid, and initListener sends item clicks to a MinyButClickListener that gets this view. The
 * adapter must exist before iniView and initListener use it.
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
import ywymin.MinyButClickListener;

// 底部按钮---4个
public class MinyButView extends BaseXViewGroup {

    public RecyclerView recyclerView;

    /**
     * The adapter is created in iniCreate and is shared by iniView, which attaches it, and by
     * initListener, which sets its click listener.
     */
    public MultiItemAdapter adapter;
    public List items;

    public MinyButView(Context context) {
        super(context);
    }

    public MinyButView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinyButView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_miny_but;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        items = INIYData.getMinyBut();
        // Type 4 binds each MenuItem to the re_miny_item layout.
        adapter=new MultiItemAdapter(4,items);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.miny_but_re);
        // With four columns, for example eight items fill two rows and five items fill one full
        // row plus one cell.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
        // Turning nested scrolling off keeps the grid from taking part in scroll gestures, so an
        // enclosing scrolling parent scrolls the page as a whole.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new MinyButClickListener(this));
    }
}
