/*
 * On a tap in the room list, the tapped Video06ListBean's id is stored as the shared roomId, a
 * loading view is shown, and room details are loaded with a MultiListener in mode 16.
 */
package com.fendenix.yaohs.main.page_home.live_2026;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.live_bean.Video06ListBean;

import app.listener.MultiListener;

/**
 * 直播列表点击：加载所选直播间详情
 */
public final class GoodsItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final Live06ListActivity activity;

    public GoodsItemClickListener(Live06ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Video06ListBean live = (Video06ListBean) adapter.getData().get(position);
        Live06Class.getInstance().roomId = live.id;
        activity.showLoadingView();
        Live06Class.getInstance().loadRoomInfo(activity, new MultiListener(activity, 16));
    }
}
