/*
 * Header view that lists an order's shipments as rows in a vertical RecyclerView backed by an
 * ExpAdapter. iniView builds the list empty, and setData later swaps in the shipments.
 * ExpressActivity reads the adapter through getAdapter to attach item clicks and to redraw after
 * the checked flags change.
 */
package com.fendenix.yaohs.module.order.express;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.mod_bean.ExpBean;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.ExpAdapter;

public class ExpressTopView extends BaseXViewGroup {
    public RecyclerView recyclerView;
    public ExpAdapter adapter;

    public ExpressTopView(Context context) {
        super(context);
    }

    public ExpressTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpressTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_express_top;
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.exp_re);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off because this view sits as a header inside the step list, so the
        // outer list does the scrolling.
        recyclerView.setNestedScrollingEnabled(false);

        ArrayList arrayList = new ArrayList<>();
        adapter = new ExpAdapter(R.layout.re_exp_title_item, arrayList);
        recyclerView.setAdapter(adapter);
    }

    public ExpAdapter getAdapter(){
        return  adapter;
    }

    public void setData(List<ExpBean> list) {
        // Called with the list from each successful load; the redraw after a selection is started
        // by the activity.
        adapter.setNewData(list);
    }
}
