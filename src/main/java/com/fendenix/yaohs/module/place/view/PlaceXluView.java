/*
 * Shows a vertical list of XluLineBean rows in a RecyclerView that stays hidden until rows arrive.
 * iniCreate builds the adapter over an empty list, iniView attaches it to the list and hides the
 * whole group, and setData swaps in rows and reveals it.
 */
package com.fendenix.yaohs.module.place.view;

import app.adapter.MultiItemAdapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.mod_bean.XluLineBean;

import java.util.ArrayList;
import java.util.List;

public class PlaceXluView extends BaseXViewGroup {
    public RecyclerView recyclerView;
    public MultiItemAdapter adapter;

    public PlaceXluView(Context con) {
        super(con);
    }

    public PlaceXluView(Context context, AttributeSet set) {
        super(context, set);
    }

    public PlaceXluView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_place_xiu;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        List<XluLineBean> datas = new ArrayList<>();
        // The adapter has to exist before iniView runs, because iniView hands it straight to the
        // RecyclerView.
        adapter = new MultiItemAdapter(R.layout.re_place_xlu,12,datas);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = (RecyclerView) findViewById(R.id.pla_xlu_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        // Starts hidden so the section takes no space before setData supplies rows.
        setVisibility(GONE);
    }

    public void setData(List<XluLineBean> datas){
        // Any exception while replacing the rows hides the view instead of propagating to the
        // caller.
        try {
            adapter.setNewData(datas);
            setVisibility(VISIBLE);
        }catch (Exception e){
            setVisibility(GONE);
        }

    }
}
