/*
 * Shows VideoListHBBean rows in a two-column grid that stays hidden until a non-empty list
 * arrives. iniCreate builds the adapter over an empty list, iniView binds it to the RecyclerView
 * and hides the group, initListener hands this view to the item click listener, and setData swaps
 * in new rows.
 */
package com.fendenix.yaohs.main.page_home.live.live_list.view;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.live.list.VideoButClickListener;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.live_bean.VideoListHBBean;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoButView extends BaseXViewGroup {
    public RecyclerView recyclerView;
    public MultiItemAdapter adapter;
    public List dataList;

    public VideoButView(Context context) {
        super(context);
    }

    public VideoButView(Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoButView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        dataList = new ArrayList();
        // The adapter is built here because iniView and initListener both read it. This view
        // passes 19 where its sibling views pass 20 and 21.
        adapter = new MultiItemAdapter(R.layout.re_video_but_view, 19, dataList);
    }

  @Override
    public int getLayoutId() {
        return R.layout.view_video_list_but;
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.view_vdl_but_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setNestedScrollingEnabled(false);
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new VideoButClickListener(this));
    }

    public void setData(List<VideoListHBBean> data){
        // Visibility only ever switches to VISIBLE, so a null or empty list leaves the group as it
        // was, which is GONE after an empty first load.
        if(!ListUtils.isEmpty(data)){
            setVisibility(VISIBLE);
        }
        dataList = data;
        adapter.setNewData(data);
    }
}
