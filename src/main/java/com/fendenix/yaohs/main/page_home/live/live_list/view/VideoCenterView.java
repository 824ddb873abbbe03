/*
 * Shows VideoListBean rows in a two-column grid that stays hidden until setData receives a
 * non-empty list. Unlike its sibling views, it keeps no list field: only the adapter holds the
 * empty list built in iniCreate. The item click listener is also created without a reference to
 * this view.
 */
package com.fendenix.yaohs.main.page_home.live.live_list.view;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.live.list.LiveNotStartedClickListener;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.live_bean.VideoListBean;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoCenterView extends BaseXViewGroup {
    public RecyclerView recyclerView;
    public MultiItemAdapter adapter;

    public VideoCenterView(Context context) {
        super(context);
    }

    public VideoCenterView(Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoCenterView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        List dataList = new ArrayList();
        adapter = new MultiItemAdapter(R.layout.re_video_center_view, 20, dataList);
    }

  @Override
    public int getLayoutId() {
        return R.layout.view_video_list_center;
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.view_vdl_center_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // With nested scrolling off, the grid does not scroll by itself inside a scrolling parent;
        // the parent moves it as a whole.
        recyclerView.setNestedScrollingEnabled(false);
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new LiveNotStartedClickListener());
    }

    public void setData(List<VideoListBean> data){
        if(!ListUtils.isEmpty(data)){
            setVisibility(VISIBLE);
        }
        // The list goes only to the adapter. A null or empty one is still handed over, and
        // visibility stays unchanged.
        adapter.setNewData(data);
    }
}
