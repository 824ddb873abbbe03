/*
 * Fragment that fetches the live list in one request and hands it to LiveXListView while toggling
 * an empty-state view. Both initEvery and initData start the request, and each result overwrites
 * liveList. A success with items hides the empty view, while an empty result, a non-success
 * response or an error shows it. On destroy the list view's player is cleared and dropped.
 */
package com.fendenix.yaohs.main.page_home.live_list;

import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageData;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.live_bean.LiveListBean;
import com.fendenix.yaohs.main.page_home.live_list.view.LiveXListView;
import com.gardevan.live.view.replay.ExoVideoView;
import com.lzy.okgo.model.Response;

import app.util.ListUtils;
import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 直播列表页：拉取直播列表数据并交给 LiveXListView 展示。
 */
public class LiveListFragment extends BaseXFragment {

    public View emptyView;
    public LiveXListView listView;
    /**
     * Raw list from the last successful response; when it is empty, the empty view is showing and
     * the list view keeps its earlier content.
     */
    public List liveList;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_live_list;
    }

    @Override
    public final void initView() {
        super.initView();
        listView = (LiveXListView) findViewById(R.id.live_list_view);
        emptyView = findViewById(R.id.live_nodata);
    }

    @Override
    public final void initEvery() {
        super.initEvery();
        getImmersionBar().upStatusBarTextDark(false);
        loadLiveList();
    }

    @Override
    public final void initData() {
        super.initData();
        loadLiveList();
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The adapter is taken from the list view, so initView must already have assigned
        // listView.
        listView.getAdapter().setOnItemChildClickListener(new LiveListItemChildClick(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // listView stays null if initView never ran, so there is then no player to release.
        if (listView != null) {
            //停止并释放列表中的播放器
            try {
                ExoVideoView videoView = listView.player;
                if (videoView != null) {
                    videoView.clearPlay();
                    // Nulling the field means a second pass finds no player and skips clearPlay.
                    listView.player = null;
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    /** 从服务器接口获取直播列表数据。 */
    public final void loadLiveList() {
        // Each of the three callback paths hides this loading view again.
        showLoadingView();
        HashMap<String, Object> map = new HashMap<>();
        // A page size of 9999 on page 1 asks for the whole list in one request, and no further
        // pages are fetched.
        map.put("pageSize", 9999);
        map.put("pageNumber", 1);
        OKHttp.get(map, "https://shop.example/api/videoAdvertisement/list", new StringCallBack<HttpRoot<XPageData<LiveListBean>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<LiveListBean>>> response) {
                hideLoadingView();
                liveList = response.body().content.data;
                if (ListUtils.isEmpty(liveList)) {
                    setEmptyViewVisible(LiveListFragment.this, true);
                } else {
                    setEmptyViewVisible(LiveListFragment.this, false);
                    listView.setLiveList(liveList);
                    LogUtils.e(liveList);
                }
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<XPageData<LiveListBean>>> response) {
                hideLoadingView();
                setEmptyViewVisible(LiveListFragment.this, true);
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onError(Response<HttpRoot<XPageData<LiveListBean>>> response) {
                hideLoadingView();
                setEmptyViewVisible(LiveListFragment.this, true);
            }
        });
    }

    /** 切换空态布局显隐。 */
    public static void setEmptyViewVisible(LiveListFragment fragment, boolean visible) {
        if (visible) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
        }
    }
}
