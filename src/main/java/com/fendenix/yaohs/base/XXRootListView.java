/*
 * Configurable list container: callers chain setters to store the adapter, layout manager,
 * decoration, empty view and refresh or load-more flags, and the base group reads them back
 * through the overridden hooks such as isRefresh, setAdapter and setLayoutManager. setup supplies
 * the adapter and the page loader and runs initAdapter, and page requests from the base arrive in
 * httpRequestData and go to that loader. Setters that touch live widgets apply their value at once
 * when the recycler or refresh layout already exists, and otherwise only store it for the hooks.
 */
package com.fendenix.yaohs.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * desc  : XXRootListView 是集fragment和recycleView为一体，定制高的XXRootListView,让布局更简单；
 */
public class XXRootListView extends BaseLitsViewGroup {
    /**
     * Held so addItemDecoration can attach it when the recycler is built, and setItemDecoration
     * also attaches it straight away if the recycler already exists.
     */
    private RecyclerView.ItemDecoration mItemDecoration;
    private BaseQuickAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private View mCustomEmptyView;

    private boolean mIsRefresh = false;
    private boolean mIsLoadMore = false;
    /**
     * The error view defaults to on, and setErrorEnable(false) turns it off.
     */
    private boolean mIsErr = true;
    private boolean mIsShowEnd = false;
    private boolean mIsForceShowEnd = false;
    private boolean mIsWrapContent = false;

    private boolean mIsEnableItemAnimation = false;
    private OnHttpDataListener mHttpDataListener;

    public XXRootListView(Context context) {
        super(context);
    }

    public XXRootListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XXRootListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addItemDecoration(RecyclerView recycler) {
        // A null decoration means no divider, so nothing is added.
        if (mItemDecoration != null)
            recycler.addItemDecoration(mItemDecoration);
    }

    @Override
    public void httpRequestData(int page) {
        // Before setup the listener is null and the page request is dropped.
        if (mHttpDataListener != null) mHttpDataListener.onLoadData(page);
    }

    @Override
    public boolean isEnableItemAnimation() {
        return mIsEnableItemAnimation;
    }

    /**
     * 是否显示错误视图
     */
    @Override
    public boolean isErr() {
        return mIsErr;
    }

    /**
     * 没有更多也展示
     */
    @Override
    public boolean isForceShowEnd() {
        return mIsForceShowEnd;
    }

    /**
     * 是否开启加载更多
     */
    @Override
    public boolean isLoadMore() {
        return mIsLoadMore;
    }

    /**
     * 获取是否开启刷新
     */
    @Override
    public boolean isRefresh() {
        return mIsRefresh;
    }

    /**
     * 是否显示没有更多
     */
    @Override
    public boolean isShowEnd() {
        return mIsShowEnd;
    }

    /**
     * 是否开启数据自适应大小
     */
    @Override
    public boolean isWrapContent() {
        return mIsWrapContent;
    }


    /**
     * 设置适配器Adapter
     */
    @Override
    public BaseQuickAdapter setAdapter() {
        return mAdapter;
    }

    /**
     * 设置默认空View
     */
    public XXRootListView setEmptyView(View view) {
        mCustomEmptyView = view;
        return this;
    }


    /**
     * 是否启用RecyclerView的Item添加动画
     */
    public XXRootListView setEnableItemAnimation(boolean enableAnimation) {
        mIsEnableItemAnimation = enableAnimation;
        return this;
    }

    /**
     * 设置是否显示错误转台视图，默认显示
     */
    public XXRootListView setErrorEnable(boolean enable) {
        mIsErr = enable;
        return this;
    }

    /**
     * 是否让没有更多一直显示
     */
    public XXRootListView setForceShowEnd(boolean force) {
        mIsForceShowEnd = force;
        return this;
    }

    /**
     * * 设置Item分割线
     * 如果需要分割线 可重写 addItemDecoration() 并在那里添加分割线
     */
    public XXRootListView setItemDecoration(RecyclerView.ItemDecoration decoration) {
        this.mItemDecoration = decoration;
        // Before the recycler exists only the field is set, and addItemDecoration attaches it
        // later.
        if (getRecy() != null && decoration != null) getRecy().addItemDecoration(decoration);
        return this;
    }

    /**
     * 设置LayoutManager
     */
    public XXRootListView setLayoutManager(RecyclerView.LayoutManager layout) {
        mLayoutManager = layout;
        // Before the recycler exists, the no-argument setLayoutManager() hook returns this stored
        // manager instead.
        if (getRecy() != null && layout != null) getRecy().setLayoutManager(layout);
        return this;
    }

    /**
     * 设置是否加载更多
     */
    public XXRootListView setLoadMore(boolean loadEnable) {
        mIsLoadMore = loadEnable;
        // Re-running initAdapter lets a load-more change reach an adapter that is already
        // installed, while before setup only the flag is stored.
        if (mAdapter != null) initAdapter(mAdapter);
        return this;
    }

    /**
     * 设置是否刷新
     */
    public XXRootListView setRefresh(boolean refresh) {
        mIsRefresh = refresh;
        if (getRefresh() != null) getRefresh().setEnableRefresh(refresh);
        return this;
    }

    /**
     * 设置是否显示没有更多
     */
    public XXRootListView setShowEnd(boolean wrap) {
        mIsShowEnd = wrap;
        return this;
    }

    /**
     * 设置内容大小自适应
     */
    public XXRootListView setWrapContent(boolean wrap) {
        mIsWrapContent = wrap;
        return this;
    }

    /**
     * 创建初始化的适配器，设置到recyclerView中
     */
    public XXRootListView setup(BaseQuickAdapter adapter, OnHttpDataListener listener) {
        // Both fields are stored before initAdapter runs, so anything it reads through setAdapter
        // or httpRequestData already sees them.
        mAdapter = adapter;
        mHttpDataListener = listener;
        initAdapter(adapter);
        return this;
    }


    @Override
    public View setEmptyView() {
        // A null custom view falls back to the base default.
        return mCustomEmptyView == null ? super.setEmptyView() : mCustomEmptyView;
    }

    @Override
    public RecyclerView.LayoutManager setLayoutManager() {
        return mLayoutManager == null ? super.setLayoutManager() : mLayoutManager;
    }

    /**
     * Implemented by the caller to fetch one page, where page is the number the base group passes
     * to httpRequestData.
     */
    public interface OnHttpDataListener {
        //加载数据
        void onLoadData(int page);
    }
}
