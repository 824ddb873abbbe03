/*
 * List fragment base built on BaseXFragment. buildContentView creates an XXRootListView,
 * optionally stacked between a top and a bottom view. initView configures that list from
 * overridable hooks and passes it the adapter plus a CallbackDispatcher for this fragment.
 * initData starts a first load when auto-load is on. The hooks return defaults (no extra views, C6
 * background, pull-to-refresh on, load-more off, auto-load on), so subclasses override only what
 * they need.
 */
package com.fendenix.yaohs.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;

public abstract class BaseListXFragment extends BaseXFragment {

    private BaseXShortAdapter mShortAdapter;
    public XXRootListView listView;

    @NonNull
    @Override
    public View buildContentView() {
        listView = new XXRootListView(getContext());
        //头部尾部试图修改
        View topView = setListTopView();
        View bottomView = setListBottomView();
        // When either extra view is present, the list is wrapped in a vertical LinearLayout. The
        // list gets height 0 and weight 1, so it fills whatever space the top and bottom views
        // leave. Otherwise the list itself is the content.
        if (topView != null || bottomView != null) {
            LinearLayout ll = new LinearLayout(getContext());
            ll.setOrientation(LinearLayout.VERTICAL);
            if (topView != null) {
                ll.addView(topView);
            }
            ll.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1));
            if (bottomView != null) {
                ll.addView(bottomView);
            }
            return ll;
        }
        return listView;
    };

    public BaseXShortAdapter getAdapter() {
        return mShortAdapter;
    };

    @Override
    public void initData() {
        super.initData();
        if (isListAutoLoad()) {
            listView.refreshLoading();
        }
    }

    @Override
    public void initView() {
        super.initView();
        //背景颜色修改
        int background = setListBackground();
        // Returning 0 from setListBackground() keeps the list's own background.
        if (background != 0) listView.setBackgroundColor(background);
        //没有数据时显示的视图
        View emptyView = setListEmptyView();
        if (emptyView != null) listView.setEmptyView(emptyView);
        listView
                .setRefresh(isListRefresh())
                .setLoadMore(isListLoadMore())
                .setup(setListAdapter(), new CallbackDispatcher(this));
    };

    //adapter
    public BaseQuickAdapter setListAdapter() {
        // Returns the adapter stored by shortAdapter(). Unless a subclass has called
        // shortAdapter() before initView or overrides this method, setup receives null.
        return mShortAdapter;
    };
    /**
     * 页数发生改变回调
     *
     * @param page
     */
    public void requestData(int page) {
    };


    /**
     * 设置底部基部视图
     *
     * @return
     */
    public View setListBottomView() {
        return null;
    }

    /**
     * 设置空数据显示 如果返回空使用默认的
     *
     * @return
     */
    public View setListEmptyView() {
        return null;
    }

    /**
     * 设置头部基部视图
     *
     * @return
     */
    public View setListTopView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return -1;
    }


    /**
     * 设置ListView 背景颜色
     *
     * @return
     */
    public int setListBackground() {
        return getResources().getColor(R.color.C6);
    }

    public <T> BaseXShortAdapter<T> shortAdapter(int layoutResId, BaseXShortAdapter.OnConvertListener<T> callback) {
        // Stores the new adapter so that setListAdapter() and getAdapter() both return it.
        mShortAdapter = new BaseXShortAdapter<T>(layoutResId, callback);
        return mShortAdapter;
    };

    /**
     * 是否自动加载
     *
     * @return
     */
    public boolean isListAutoLoad() {
        return true;
    }

    /**
     * 加载更多
     *
     * @return
     */
    public boolean isListLoadMore() {
        return false;
    }

    /**
     * 是否可下拉刷新
     *
     * @return
     */
    public boolean isListRefresh() {
        return true;
    }

}
