/*
 * Paged list view built from simple_view_multiple_list: a SmartRefreshLayout around a
 * RecyclerView, plus an empty view and a loading overlay. Every constructor runs listCreate(),
 * which asks the subclass for its adapter, colors and feature flags, and wires pull-to-refresh and
 * load-more to the abstract httpRequestData(page). The subclass fetches that page and hands the
 * result to simpleRequestData(list, page, totalPage). That method stops the spinners, replaces or
 * appends the data, turns load-more off on the last page and toggles the empty state. The page
 * field is shared by all these paths.
 */
package com.fendenix.yaohs.base;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 带下拉刷新和加载更多的列表视图
 */
public abstract class BaseLitsMultipleView extends BaseXViewGroup {

    private RecyclerView simple_list_re;
    private View simple_list_empty;
    private BaseQuickAdapter adapter;
    private View butView;
    //当前页数
    private int page = 0;

    private XXLoadingView simple_list_loading;
    private SmartRefreshLayout simple_list_refresh;

    private ClassicsHeader simple_list_refresh_hander;
    private ClassicsFooter simple_list_refresh_footer;

    private View emptyView;


    /**
     * Passes the same flag to both the adapter's footer and header "as flow" settings, so it needs
     * the adapter from setAdapter().
     */
    public void setAsFlow(boolean asFlow) {
        //设置内部显示
        adapter.setFooterViewAsFlow(asFlow);
        adapter.setHeaderViewAsFlow(asFlow);
    }


    public BaseLitsMultipleView(Context context) {
        super(context);
        // Runs from the constructor, so overridden hooks such as setAdapter() execute before the
        // subclass's own field initializers and constructor body.
        listCreate();
    }

    public BaseLitsMultipleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listCreate();
    }

    public BaseLitsMultipleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        listCreate();
    }

    public BaseLitsMultipleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        listCreate();
    }


    /**
     * Default empty view filled with setEmpty_bg(). A tap runs refreshLoading(), which reloads
     * page 1 with the loading overlay shown.
     */
    private View getEmpView() {
        XXEmptyView emptyView = new XXEmptyView(getContext());
        emptyView.setBackgroundColor(setEmpty_bg());
        emptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                refreshLoading();
            }
        });
        return emptyView;
    }

    private void listCreate() {
        //更新对应适配器
        AdapterStart();
        //或去各个控间
        simple_list_empty = findViewById(R.id.simple_list_empty);
        simple_list_loading = findViewById(R.id.simple_list_loading);
        simple_list_refresh = findViewById(R.id.simple_list_refresh);
        simple_list_refresh_hander = findViewById(R.id.simple_list_refresh_hander);
        simple_list_refresh_footer = findViewById(R.id.simple_list_refresh_footer);
        //设置颜色
        simple_list_refresh_hander.setAccentColor(setHeander_txt_color());
        simple_list_refresh_footer.setAccentColor(setfooter_txt_color());
        //设置加载快颜色
        simple_list_refresh_hander.setPrimaryColor(setHeander_color());
        simple_list_refresh_footer.setPrimaryColor(setfooter_color());
        //背景色
        simple_list_re = findViewById(R.id.simple_list_re);
        simple_list_re.setBackgroundColor(setLayout_bg());
        //关闭条目变化动画
        ((SimpleItemAnimator) simple_list_re.getItemAnimator()).setSupportsChangeAnimations(false);
        //adapter 设置
        if (setAdapter() != null) {
            adapter = setAdapter();
            simple_list_re.setAdapter(adapter);
            simple_list_re.setLayoutManager(setLayoutManager());
            // isErr() is true by default, and in that case setEmptyView() is installed as the
            // adapter's own empty view.
            if (isErr()) {
                emptyView = setEmptyView();
                adapter.setEmptyView(emptyView);
            }
        }
        simple_list_re.setNestedScrollingEnabled(false);
        //设置适配器
        if (adapter != null) {
            // Attaches the adapter to this RecyclerView. This is skipped when setAdapter()
            // returned null.
            adapter.bindToRecyclerView(simple_list_re);
        }
        //设置是否自动加载更多
        simple_list_refresh.setEnableAutoLoadMore(isAutoLoadMore());
        simple_list_refresh.setEnableLoadMoreWhenContentNotFull(isALLLoadMore());
        //加载更多
        simple_list_refresh.setEnableLoadMore(isLoadMore());
        //检查是否开启下拉刷新
        simple_list_refresh.setEnableRefresh(isRefresh());
        // Pull-to-refresh reloads page 1 through refresh(), which does not show the loading
        // overlay.
        simple_list_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        //加载下一页
        simple_list_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances page before the request: after page 3 has loaded, the request
                // is for page 4. simpleRequestData later overwrites page with the page number the
                // caller reports.
                page++;
                httpRequestData(page);
            }
        });
        //更新事件
        setIsEmpty(false);
        //event listener
        iniXListener();
    }

    public boolean isALLLoadMore() {
        return false;
    }

    /**
     * 可以让外部添加其它触发事件
     */
    public void iniXListener() {

    }


    /**
     * The list layout: simple_list_refresh (with simple_list_refresh_hander and
     * simple_list_refresh_footer), simple_list_re, simple_list_empty and simple_list_loading.
     */
    @Override
    public int getLayoutId() {
        return R.layout.simple_view_multiple_list;
    }

    /**
     * 主体内容
     *
     * @return
     */
    @Nullable
    public abstract BaseQuickAdapter setAdapter();

    /** * 必要方法 */
    public abstract void httpRequestData(int nowPage);


    public boolean isErr() {
        return true;
    }


    /**
     * 初始化适配器前调用
     */
    public void AdapterStart() {
    }

    public boolean isAutoLoadMore() {
        return true;
    }

    public boolean isLoadMore() {
        return false;
    }

    public boolean isRefresh() {
        return false;
    }

    ;

    /**
     * 设置自定义的徐满载样式
     *
     * @return
     */
    public View setEmptyView() {
        return getEmpView();
    }

    /**
     * 获取对应layoutManager
     */
    public RecyclerView.LayoutManager setLayoutManager() {
        LinearLayoutManager manager = null;
        manager = new LinearLayoutManager(getContext());
        return manager;
    }


    /**
     * 加载框样式
     *
     * @return
     */
    public int setLoading_bg() {
        return getContext().getColor(R.color.C6);
    }

    public int setEmpty_bg() {
        return getContext().getColor(R.color.C6);
    }

    public int setHeander_txt_color() {
        return getContext().getColor(R.color.C2);
    }

    public int setHeander_color() {
        return getContext().getColor(R.color.C6);
    }


    public int setfooter_txt_color() {
        return getContext().getColor(R.color.C2);
    }


    public int setfooter_color() {
        return getContext().getColor(R.color.C6);
    }


    /**
     * 设置recycrlview 页面样式
     *
     * @return
     */
    public int setLayout_bg() {
        return getContext().getColor(R.color.C6);
    }

    /**
     * Stops the overlay and any running refresh or load-more animation. simpleRequestData calls
     * this first, so every response passed to it clears the spinners.
     */
    public void hideLoading() {
        hideLoadingView();
        simple_list_refresh.finishLoadMore();
        simple_list_refresh.finishRefresh();
    }

    /**
     * 获取头部视图
     *
     * @return
     */
    public LinearLayout getBaseHanderView() {
        return adapter.getHeaderLayout();
    }

    /**
     * 中间显示界面刷新
     */
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    /**
     * 获取对应recycler
     */
    public RecyclerView getRecy() {
        return simple_list_re;
    }

    public RecyclerView getRecycler() {
        return simple_list_re;
    }


    /**
     * 获取底部视图
     *
     * @return
     */
    public LinearLayout getBaseFooterView() {
        return adapter.getFooterLayout();
    }

    /**
     * 添加头部视图
     *
     * @param view
     */
    public void addTopView(View view) {
        adapter.addHeaderView(view);
    }


    /**
     * 添加底部视图
     *
     * @param view
     */
    public void addButView(View view) {
        // Only stores the view. simpleRequestData adds it as a footer once the last page has
        // loaded, and removes footers again while more pages remain.
        butView = view;
    }

    /**
     * 清楚底部视图
     */
    public void clearButView() {
        // Removes every footer, not only the view set by addButView.
        adapter.removeAllFooterView();
    }

    /**
     * 清除头部视图
     */
    public void clearTopView() {
        adapter.removeAllHeaderView();
    }

    /**
     * 设置表示图颜色
     *
     * @param color1
     * @param color2
     */
    public void setfooterColor(int color1, int color2) {
        simple_list_refresh_footer.setAccentColorId(color2);
        simple_list_refresh_footer.setPrimaryColorId(color1);
    }

    public void setRefreshColor(int color1, int color2) {
        simple_list_refresh_hander.setAccentColorId(color2);
        simple_list_refresh_hander.setPrimaryColorId(color1);
    }

    /**
     * 获取头部控件数量
     *
     * @return
     */
    public int getHanderCount() {
        return adapter.getHeaderLayoutCount();
    }

    /**
     * 获取底部控件数量
     *
     * @return
     */
    public int getFooterCount() {
        return adapter.getFooterLayoutCount();
    }

    /**
     * 展示加载框
     */
    public void showLoadingView() {
        if (simple_list_loading != null) {
            simple_list_loading.showLoadingView();
        }
    }

    public void hideLoadingView() {
        if (simple_list_loading != null) {
            simple_list_loading.hideLoadingView();
        }
    }

    /**
     * 是否显示无数据
     */
    public void setIsEmpty(boolean isble) {
        // true shows the empty view and turns on the adapter's own empty view. false hides the
        // empty view and turns the adapter's empty view off.
        if (isble) {
            simple_list_empty.setVisibility(View.VISIBLE);
            simple_list_empty.setBackgroundColor(setEmpty_bg());
            adapter.isUseEmpty(true);
        } else {
            simple_list_empty.setVisibility(GONE);
            if (adapter != null) {
                adapter.isUseEmpty(false);
            }
        }
    }

    //第一次刷新
    public void refresh() {
        // Reloads page 1 without showing the loading overlay.
        page = 1;
        httpRequestData(page);
    }




    //第一次刷新
    public void refreshLoading() {
        // Same as refresh(), but shows the loading overlay first.
        page = 1;
        showLoadingView();
        httpRequestData(page);
    }


    //第一次刷新 判断是否有数据
    public void refreshNullLoading() {
        page = 1;
        // The overlay appears only when the adapter holds no items, so a reload over existing rows
        // does not cover them.
        if (adapter.getData() == null || ListUtils.isEmpty(adapter.getData())) showLoadingView();
        httpRequestData(page);
    }

    /**
     * 装载分页数据，无数据时显示无数据
     */
    public void simpleRequestData(List list, int getPage, int getTotalPage) {
        // The spinners stop before any data handling, so they stop even if the rest of the method
        // throws.
        hideLoading();
        try {
            // A null list clears all rows and shows the empty state only when there are no header
            // views. Page and load-more state stay unchanged.
            if (list == null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                setIsEmpty(getHanderCount() == 0);
                return;
            }
            // page takes the caller's value, so the next load-more requests getPage + 1.
            page = getPage;
            // Page 1 or lower replaces the data, and higher pages append. For example, getPage 2
            // with 10 rows already shown leaves those 10 rows followed by the new list.
            if (getPage <= 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            // On the last page, load-more is disabled and butView, if set, replaces all footers.
            // For example, getPage 5 with getTotalPage 5 ends paging, while getPage 3 of 5 turns
            // load-more back on only when isLoadMore() is true.
            if (getPage >= getTotalPage) {
                simple_list_refresh.setEnableLoadMore(false);
                if (butView != null) {
                    clearButView();
                    adapter.addFooterView(butView);
                }
            } else {
                if (isLoadMore()) {
                    simple_list_refresh.setEnableLoadMore(true);
                }
                // Footers are cleared only when butView exists and footers are present, so a
                // refresh that reopens paging removes the end-of-list view.
                if (butView != null && getFooterCount() != 0) {
                    clearButView();
                }
            }
            // The empty state shows only when there are neither rows nor header views, so a list
            // with headers but no rows still shows its headers.
            if (ListUtils.isEmpty(adapter.getData()) && getHanderCount() == 0) {
                setIsEmpty(true);
            } else {
                setIsEmpty(false);
            }
        } catch (Exception e) {
            LogUtils.e("\u88c5\u8f7d\u6570\u636e\u51fa\u73b0\u5f02\u5e38");
        }
    }



}
