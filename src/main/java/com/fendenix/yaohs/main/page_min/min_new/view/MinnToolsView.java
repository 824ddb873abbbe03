/*
 * Grid of tool entries. iniCreate builds a ToolsAdapter over the list from INIData.getMinnTools,
 * and iniView attaches it to a five-column recycler, so iniCreate must run first. The fragment
 * reaches the adapter through getToolsAdapter to set the item click handler.
 */
package com.fendenix.yaohs.main.page_min.min_new.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.min_bean.INIData;
import com.fendenix.yaohs.bean.min_bean.MenuItem;

import adapter.ToolsAdapter;

import java.util.List;

public class MinnToolsView extends BaseXViewGroup {

    public MinnToolsView(Context context) { super(context); }

    @Override public int getLayoutId() { return R.layout.view_minn_tools; }

    public RecyclerView toolsRecycler;
    public ToolsAdapter toolsAdapter;
    public ToolsAdapter getToolsAdapter() { return toolsAdapter; }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        List<MenuItem> tools = INIData.getMinnTools();
        toolsAdapter = new ToolsAdapter(R.layout.re_minn_tools_item, tools);
    }

    @Override
    public final void iniView() {
        super.iniView();
        toolsRecycler = findViewById(R.id.min_cen_re);
        toolsRecycler.setAdapter(toolsAdapter);
        // Five columns, so ten tools fill two rows and an eleventh starts a third.
        toolsRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // Nested scrolling is off so the grid scrolls with the page, not on its own.
        toolsRecycler.setNestedScrollingEnabled(false);
    }

    public MinnToolsView(Context context, AttributeSet set) {
        super(context, set);
    }

    public MinnToolsView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

}
