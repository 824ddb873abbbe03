/*
 * Section that shows the MenuItem buttons from INIData.getMinBut in a four-column grid. iniCreate
 * builds qtAdapter and iniView attaches it to buttonList, so iniCreate has to run first or the
 * list gets a null adapter. Other classes reach the adapter through getQtAdapter.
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

import app.menu.adapter.MinButtonAdapter;

import java.util.List;

public class MinButView extends BaseXViewGroup {

    public RecyclerView buttonList;

    public MinButtonAdapter qtAdapter;

    public MinButView(Context context) {
        super(context);
    }

    public MinButView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinButView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MinButtonAdapter getQtAdapter() {
        return qtAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_min_but;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);

        List<MenuItem> qts = INIData.getMinBut();
        // The item layout and the data are fixed at creation, and the list is used exactly as
        // INIData returns it, with no filtering here.
        qtAdapter = new MinButtonAdapter(R.layout.re_min_but_item, qts);
    }

    @Override
    public final void iniView() {
        super.iniView();

        buttonList = findViewById(R.id.min_but_re);
        buttonList.setAdapter(qtAdapter);
        buttonList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Nested scrolling is off so the grid moves with its enclosing scroll container instead of
        // scrolling on its own.
        buttonList.setNestedScrollingEnabled(false);
    }
}
