/*
 * Lists live rooms in a pull-to-refresh page. loadData requests page 1 with up to 1000 rows from
 * the live list endpoint and hands the reply to LiveListCallback. VideoTopView and VideoCenterView
 * report a tapped room with code 100 and its id as a string. loadPlay then fetches that room's
 * info and hands it to LivePlayCallback.
 */
package com.fendenix.yaohs.main.page_home.live.live_list;

import android.view.View;

import androidx.annotation.NonNull;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main.page_home.live.live_list.view.VideoCenterView;
import com.fendenix.yaohs.main.page_home.live.live_list.view.VideoTopView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

/**
 * 直播列表
 */
public class VideoZbFragment extends BaseXFragment implements OnAppListener.OnViewChangeListener {

    public SmartRefreshLayout refreshLayout;
    public VideoTopView topView;
    public VideoCenterView centerView;
    public View emptyView;

    @Override
    public final int getLayoutId() {
        return R.layout.fragmen_zb_video;
    }

    @Override
    public final void initData() {
        super.initData();
        // The loading view appears on the first load and before each room fetch, but not on
        // refresh or empty-view reloads.
        showLoadingView();
        loadData();

    }

    public final void loadData() {
        HashMap params = new HashMap<>();
        // Only page 1 with a cap of 1000 rows is fetched, so load-more is turned off in initView.
        params.put("page", 1);
        params.put("rows", 1000);

        OKHttp.get(params, "https://media.example/api/addons/live/live/newList",
                new LiveListCallback(this, MyApp.context));

    }

    private void loadPlay(String id) {

        // Shown while the room info request is pending.
        showLoadingView();

        HashMap params = new HashMap<>();
        // The id string must parse as an int, e.g. "1024" gives 1024; a non-numeric id throws
        // NumberFormatException before any request is sent.
        params.put("room_id", Integer.parseInt(id));//直播间id

        // The reply is handled by LivePlayCallback, which gets this fragment and the application
        // context.
        OKHttp.get(params, "https://media.example/api/addons/live/live/info",
                new LivePlayCallback(this, MyApp.context));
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
        refreshLayout.setEnableLoadMore(false);

        emptyView = findViewById(R.id.video_list_empty);
        topView = (VideoTopView) findViewById(R.id.video_top_view);
        centerView = (VideoCenterView) findViewById(R.id.video_center_view);

        // Both views send their tap events through onCallback.
        topView.setOnViewChangeListener(this);
        centerView.setOnViewChangeListener(this);
    }

    @Override
    public final void onCallback(int index, Object... objects) {
        // Only code 100 is handled, and objects[0] must be a String, or the cast throws.
        if (index == 100) {//直播跳转

            String playId = (String) objects[0];
            loadPlay(playId);
        }
    }
}
