/*
 * A vertical, page-snapping list of live streams that plays only the settled page, through the
 * single ExoVideoView held in SpanTextBuilder.sharedPlayer. setLiveList stores the beans and
 * refreshes. httpRequestData then feeds that stored list straight into the adapter instead of
 * requesting it. When the layout manager settles on a new page, currentPosition changes and
 * playLive stops the player, hides the bar of the page in playingPosition, and moves the shared
 * player into the new page's container. It then plays that bean's video_url and schedules the
 * page's shop bar. Detaching from the window stops the player and releases the shared instance.
 */
package com.fendenix.yaohs.main.page_home.live_list.view;

import app.adapter.MultiItemAdapter;

import app.util.ListUtils;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.bean.live_bean.LiveListBean;
import com.fendenix.yaohs.main.page_home.live_list.tool.ViewPagerLayoutManager;
import com.gardevan.live.view.replay.ExoVideoView;

import app.home.HomeClickListener;
import app.home.live.LivePagerListener;
import app.home.pager.PagerScrollListener;
import com.fendenix.yaohs.main.page_home.live_2026.LiveStreamBreakListener;
import text.SpanTextBuilder;
import live.goods.TickRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播
 */

public class LiveXListView extends BaseLitsViewGroup {

    public ViewPagerLayoutManager layoutManager;

    public List liveList;
    public ExoVideoView player;

    public boolean autoPlayEnabled = true;
    /** True until the first page has been laid out and started (PagerScrollListener). */
    public boolean firstInit = true;
    /**
     * -1 means no page has been selected yet, so the first settle on position 0 still counts as a
     * change and starts playback.
     */
    public int currentPosition = -1;
    public int playingPosition = -1;

    public LiveXListView(Context context) {
        super(context);
    }

    public LiveXListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveXListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        return new MultiItemAdapter(R.layout.re_listx_live,29,new ArrayList());
    }

    @Override
    public RecyclerView.LayoutManager setLayoutManager() {
        // Vertical and not reversed, so each live page sits below the previous one.
        layoutManager = new ViewPagerLayoutManager(RecyclerView.VERTICAL,false);
        layoutManager.childAttachListener = new PagerScrollListener(layoutManager);
        // The snap helper and child listener are set here because ViewPagerLayoutManager attaches
        // them to the RecyclerView when it is itself attached.
        layoutManager.snapHelper = new PagerSnapHelper();
        return layoutManager;
    }

    @Override
    public boolean isErr() {
        return false;
    }

    @Override
    public void adapterListener() {
        super.adapterListener();

        // This uses layoutManager, which is assigned only in setLayoutManager, so that method has
        // to have run before this one.
        layoutManager.setOnViewPagerListener(new LivePagerListener(LiveXListView.this) {
            @Override
            public void onPageSelected(boolean isBottom, int position) {
                LogUtils.e("OnPagerListener---onPageSelected--" + position + "/" + currentPosition + "-----" + isBottom);
                // Repeated idle events on the same page do not restart the stream. Settling on
                // position 3 twice plays it once.
                if (currentPosition != position) {
                    currentPosition = position;
                    playLive(LiveXListView.this);
                }
            }
        });
    }

    @Override
    public void httpRequestData(int page) {
        try {
            // With no stored list, nothing is handed to the adapter. Any exception is logged and
            // swallowed.
            if (ListUtils.isEmpty(liveList)){
                return;
            }
            simpleRequestData(liveList,0,0);
        }catch (Exception e){
            LogUtils.e(e);
        }
    }

    /**
     * 设置直播数据
     */
    public void setLiveList(List<LiveListBean> liveList){

        this.liveList = liveList;
        refresh();
    }

    /**
     * 直播
     */
    public static void playLive(LiveXListView liver){
        // All exceptions below are logged and swallowed. If currentPosition is outside the data,
        // or the new container is null, nothing plays.
        try {
            if (liver.player != null){
                // The running stream is stopped before the player is moved to another page.
                liver.player.clearPlay();   //关闭播放器
            }
            //隐藏播放器容器
            if (liver.getLiveContainer(liver.playingPosition) != null){
                liver.getLiveContainer(liver.playingPosition).removeAllViews();
            }
            if (liver.getShopView(liver.playingPosition) != null){
                LiveShopView oldShopView = liver.getShopView(liver.playingPosition);
                try {
                    oldShopView.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }
            }

            List<LiveListBean> live = liver.getAdapter().getData();
            // A raw list is cast to LiveListBean here. get throws on a bad index, and the catch at
            // the end absorbs it.
            LiveListBean bean = live.get(liver.currentPosition);
            //播放器位置
            FrameLayout container = liver.getLiveContainer(liver.currentPosition);
            //播放器实例，先从原来的容器中移除
            if (SpanTextBuilder.sharedPlayer == null) {
                SpanTextBuilder.sharedPlayer = new ExoVideoView(liver.getContext());
                SpanTextBuilder.sharedPlayer.setLiveFill(false);
            }
            View sharedView = SpanTextBuilder.sharedPlayer;
            if (sharedView != null) {
                // An Android view can have only one parent, so the shared player is detached from
                // its old container before addView, which would otherwise throw.
                ViewParent parent = sharedView.getParent();
                if (parent instanceof FrameLayout) {
                    ((FrameLayout) parent).removeView(sharedView);
                }
            }
            container.removeAllViews();
            if (SpanTextBuilder.sharedPlayer == null) {
                SpanTextBuilder.sharedPlayer = new ExoVideoView(liver.getContext());
                SpanTextBuilder.sharedPlayer.setLiveFill(false);
            }
            // The view keeps its own reference to the shared player so that onDetachedFromWindow
            // can later compare it with SpanTextBuilder.sharedPlayer.
            liver.player = SpanTextBuilder.sharedPlayer;
            liver.player.setData(bean.video_url);
            liver.player.setScreenImg(R.drawable.icon_live_shop);
            liver.player.setIsLoop(false);
            container.addView(liver.player);
            // The player is added to the container first and then started with the bean's url,
            // with looping off.
            liver.player.play();

            //购物栏
            LiveShopView shopView = liver.getShopView(liver.currentPosition);
            // A new Handler binds to the calling thread's Looper, so the TickRunnable for the shop
            // bar runs there 500 ms later.
            new Handler().postDelayed(new TickRunnable(shopView,2),500);
            // A tap on the player's screen goes to HomeClickListener, which receives this page's
            // shop bar.
            liver.player.getScreen().setOnClickListener(new HomeClickListener(shopView,26));
            //播放器状态
            liver.player.setOnLiveViewChangeListener(new LiveStreamBreakListener());
        }catch (Exception e){
            LogUtils.e(e);
        }
    }

    /**
     * 获取播放器容器
     */
    public FrameLayout getLiveContainer(int position){

        try {
            // A lookup failure is logged and yields null, so callers must check the result.
            return (FrameLayout) getAdapter().getViewByPosition(getRecycler(),position, R.id.re_live_fragment);
        }catch (Exception e){
            LogUtils.e(e);
            return null;
        }
    }
    /**
     * 获取购物栏
     */
    public LiveShopView getShopView(int position){

        try {
            // Unlike getLiveContainer, a failure here returns a new LiveShopView that is not
            // attached, so calls on it change nothing on screen.
            return (LiveShopView) getAdapter().getViewByPosition(getRecycler(),position, R.id.re_shop_view);
        }catch (Exception e){
            LogUtils.e(e);
            return new LiveShopView(getContext());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        try {
            if (player != null) {
                // The player is stopped and the reference dropped; the shared instance in
                // SpanTextBuilder is released too when it is this view's player.
                player.clearPlay();   //关闭播放器
                if (SpanTextBuilder.sharedPlayer == player) {
                    SpanTextBuilder.sharedPlayer = null;
                }
                player = null;
            }
        }catch (Exception e){
            LogUtils.e(e);
        }
    }
}
