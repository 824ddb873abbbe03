/*
 * Displays join entries in a vertical RecyclerView and relays item events from its adapter to this
 * view's listener. iniCreate builds the adapter with an empty list and gives it a back reference
 * to this view. iniView binds the adapter to the RecyclerView in the inflated layout, and setData
 * swaps in new entries. The adapter reports events through onCallback, which forwards code 101
 * unchanged and 102 as 104, each with only the first payload item.
 */
package com.fendenix.yaohs.module.Join.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.join.adapter.JoinTopAdapter;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.mod_bean.JoinLiatAll;

import java.util.ArrayList;
import java.util.List;

public class JoinTopView extends BaseXViewGroup implements OnAppListener.OnViewChangeListener {

    public RecyclerView recyclerView;

    public JoinTopAdapter adapter;


    public JoinTopView(Context context) {
        super(context);
    }

    public JoinTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JoinTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // The adapter is built in a local variable so its back reference is set before the field
        // exposes it.
        JoinTopAdapter adapter = new JoinTopAdapter(R.layout.re_item_join_top, new ArrayList<>());
        // This back reference lets the adapter report row events through onCallback.
        adapter.topView = this;
        this.adapter = adapter;
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.join_top_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_join_top;
    }

    public void setData(List<JoinLiatAll> joinList) {
        // The given list goes straight to the adapter, unlike JoinButView, which copies into its
        // own list.
        adapter.setNewData(joinList);
    }

    /**
     * Forwards adapter events to the parent listener; 102 is passed on as 104.
     */
    @Override
    public final void onCallback(int type, Object... datas) {
        switch (type) {

            case 101:
                // Only datas[0] is passed on, so codes 101 and 102 need at least one payload item
                // and any extra items are dropped.
                getListener().onCallback(101, datas[0]);
                break;

            case 102:
                getListener().onCallback(104, datas[0]);
                break;
            // Any other type code is ignored and reaches no listener.
            default:
                break;
        }
    }
}
