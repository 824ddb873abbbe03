/*
 * Lists replayed broadcasts in a pull-to-refresh page. Each load requests page 1 with up to 1000
 * rows from the replay endpoint and hands the reply to ReplayListCallback. Pull-to-refresh and a
 * tap on the empty view both run the same load. When VideoButView reports a tapped item with code
 * 101, the item is stored in the PlaybackHelper singleton and the playback activity is started.
 */
package com.fendenix.yaohs.main.page_home.live.live_list;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.live_bean.VideoListHBBean;
import com.fendenix.yaohs.main.page_home.live.hv_play.video_hf.HBackPlayActivity;
import com.fendenix.yaohs.main.page_home.live.live_list.view.VideoButView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.live.playback.PlaybackHelper;

import java.util.HashMap;

/**
 * 回播列表
 */
public class VideoHbFragment extends BaseXFragment implements OnAppListener.OnViewChangeListener {

    public SmartRefreshLayout refreshLayout;
    public VideoButView videoButView;
    public View emptyView;

    @Override
    public final int getLayoutId() {
        return R.layout.fragmen_hb_video;
    }

    @Override
    public final void initData() {
        super.initData();

        // The loading view is shown only for this first load; refresh and empty-view reloads call
        // loadData without it.
        showLoadingView();
        loadData();

    }

    public final void loadData() {
        HashMap params = new HashMap<>();
        // Only one page of at most 1000 rows is ever requested, which is why load-more is switched
        // off in initView.
        params.put("page", 1);
        params.put("rows", 1000);

        // The reply goes to ReplayListCallback, which gets this fragment and the application
        // context.
        OKHttp.get(params, "https://media.example/api/addons/live/replay/list", new ReplayListCallback(this, MyApp.context));
    }

    @Override
    public final void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });


        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });

    }

    @Override
    public final void initView() {
        super.initView();


        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh);
        // Paging is off because loadData always asks for page 1.
        refreshLayout.setEnableLoadMore(false);

        emptyView = findViewById(R.id.video_but_empty);
        videoButView = (VideoButView) findViewById(R.id.video_but_view);

        // Item taps in the list come back through onCallback.
        videoButView.setOnViewChangeListener(this);
    }

    @Override
    public final void onCallback(int index, Object... objects) {
        // Only code 101 is handled, and objects[0] must be a VideoListHBBean, or the cast throws.
        if (index == 101) {//回播跳转

            VideoListHBBean videoInfo = (VideoListHBBean) objects[0];
            if (videoInfo != null) {
                PlaybackHelper helper = PlaybackHelper.getInstance();
                // The singleton gets the item and prepares its video view before the activity
                // starts, so the player already has both when it opens.
                helper.secondary = videoInfo;
                helper.initVideoView();

                Context context = getContext();
                Intent intent = new Intent(context, HBackPlayActivity.class);
                // NEW_TASK lets startActivity accept a context that is not an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }

        }


    }
}
