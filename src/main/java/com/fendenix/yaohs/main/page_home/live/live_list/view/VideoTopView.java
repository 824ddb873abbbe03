/*
 * Shows VideoListBean rows in a vertical list that stays hidden until a non-empty list arrives.
 * iniCreate creates the adapter over an empty list, and iniView binds it with a
 * LinearLayoutManager and hides the group. initListener passes this view to the click listener,
 * and setData keeps the caller's list in dataList and hands it to the adapter.
 */
package com.fendenix.yaohs.main.page_home.live.live_list.view;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.live.list.VideoTopClickListener;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.live_bean.VideoListBean;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoTopView extends BaseXViewGroup {
    public RecyclerView recyclerView;
    public MultiItemAdapter adapter;
    public List dataList;

    public VideoTopView(Context context) {
        super(context);
    }

    public VideoTopView(Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoTopView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        dataList = new ArrayList();
        adapter = new MultiItemAdapter(R.layout.re_video_top_view, 21, dataList);
    }

  @Override
    public int getLayoutId() {
        return R.layout.view_video_list_top;
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.view_vdl_top_re);
        recyclerView.setAdapter(adapter);
        // A LinearLayoutManager given only a context lays out one item per row, vertically, where
        // the other two views use two-column grids.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new VideoTopClickListener(this));
    }

    public void setData(List<VideoListBean> data){
        // Only a non-null, non-empty list makes the group VISIBLE; nothing here sets it back to
        // GONE.
        if(!ListUtils.isEmpty(data)){
            setVisibility(VISIBLE);
        }
        dataList = data;
        adapter.setNewData(data);
    }
}
