/*
 * Section that lists the MenuItem entries from INIData.getMinCenter in a four-column grid through
 * a CenterTopAdapter. The adapter is created in iniCreate and only attached in iniView, so that
 * order must hold or centerList is given null. getMyAdapter lets other classes reach the same
 * adapter instance.
 */
package com.fendenix.yaohs.main.page_min.min.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.min_bean.INIData;
import com.fendenix.yaohs.bean.min_bean.MenuItem;

import app.menu.adapter.CenterTopAdapter;

import java.util.List;

public class MinCenterView extends BaseXViewGroup {

    public RecyclerView centerList;

    public CenterTopAdapter myAdapter;

    public MinCenterView(Context context) {
        super(context);
    }

    public MinCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinCenterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CenterTopAdapter getMyAdapter() {
        return myAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_min_center;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);

        List<MenuItem> mzs = INIData.getMinCenter();
        // Items are taken as INIData returns them; an empty list simply produces an empty grid.
        myAdapter = new CenterTopAdapter(R.layout.re_min_center_item, mzs);
    }

    @Override
    public final void iniView() {
        super.iniView();

        centerList = findViewById(R.id.min_cen_re);
        centerList.setAdapter(myAdapter);
        centerList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // With nested scrolling off, the grid does not scroll separately from the page that
        // contains it.
        centerList.setNestedScrollingEnabled(false);
    }
}
