/*
 * A reusable list view group that combines a SmartRefreshLayout pull-to-refresh, a RecyclerView
 * fed by a BaseQuickAdapter, a loading overlay and an error view, and runs paging for subclasses.
 * Subclasses supply the adapter and implement httpRequestData(page). After each request they
 * report back through simpleRequestData or simpleRequestError, which hide the loading state, fill
 * or append the adapter and set the end-of-list state. The page field is the shared cursor: the
 * refresh paths reset it to 1, load-more asks for page + 1, and simpleRequestData stores whatever
 * page it is given. All wiring happens once in listCreate, steered by overridable boolean and
 * colour hooks.
 */
package com.fendenix.yaohs.base;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLitsViewGroup extends BaseXViewGroup {
    private View simple_list_empty;
    private XXLoadingView simple_list_loading;
    private SmartRefreshLayout simple_list_refresh;
    private ClassicsHeader simple_list_refresh_header;
    private RecyclerView simple_list_re;

    private BaseQuickAdapter adapter;
    private RecyclerView.LayoutManager manager;
    private int page = 1;

    /**
     * Runs from every constructor right after the superclass constructor. Every overridable hook
     * it calls (setAdapter, isRefresh, the colour getters, addItemDecoration, adapterListener)
     * therefore runs before any subclass field initializer or constructor body. The looked-up
     * views are used without checks, so each id must exist in the inflated layout.
     */
    private void listCreate() {
        simple_list_empty = findViewById(R.id.simple_list_empty);

        simple_list_loading = (XXLoadingView) findViewById(R.id.simple_list_loading);
        simple_list_loading.setBackgroundColor(setLoading_bg());

        simple_list_refresh = (SmartRefreshLayout) findViewById(R.id.simple_list_refresh);
        simple_list_refresh_header = (ClassicsHeader) findViewById(R.id.simple_list_refresh_header);
        simple_list_re = (RecyclerView) findViewById(R.id.simple_list_re);
        // Load-more is switched off on the refresh layout. When isLoadMore is true, paging is
        // driven by the adapter's own load-more set up in initAdapter instead.
        simple_list_refresh.setEnableLoadMore(false);
        simple_list_refresh.setEnableAutoLoadMore(false);
        // Change animations are only toggled when the current animator is a SimpleItemAnimator.
        // With the default isEnableItemAnimation of false, changed items redraw without the change
        // animation.
        if (simple_list_re.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) simple_list_re.getItemAnimator()).setSupportsChangeAnimations(isEnableItemAnimation());
        }
        addItemDecoration(simple_list_re);
        // Forces the refresh layout to WRAP_CONTENT height so the list can size to its items.
        if (isWrapContent()) {
            ViewGroup.LayoutParams ll = simple_list_refresh.getLayoutParams();
            ll.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            simple_list_refresh.setLayoutParams(ll);
        }
        // If setAdapter returns null, initAdapter returns early and adapter and manager stay null.
        // The helpers below check for that.
        initAdapter(setAdapter());
        simple_list_refresh.setEnableRefresh(
                isRefresh()
        );
        simple_list_refresh_header.setAccentColor(setHeander_txt_color());
        simple_list_refresh_header.setPrimaryColor(setHeander_color());
        simple_list_refresh.setOnRefreshListener(this::startRefresh);
        // Tapping the layout's error view restarts from page 1 with the loading overlay shown.
        simple_list_empty.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                refreshLoading();
            }
        });
        adapterListener();
    }

    public BaseLitsViewGroup(Context context) {
        super(context);
        listCreate();
    }

    public BaseLitsViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        listCreate();
    }

    public BaseLitsViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        listCreate();
    }

    public BaseLitsViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        listCreate();
    }

    public void addItemDecoration(RecyclerView simple_list_re) {

    }

    public boolean isWrapContent() {
        return false;
    }

    public boolean isLoadMore() {
        return false;
    }

    public boolean isRefresh() {
        return false;
    }

    public boolean isForceShowEnd() {
        return false;
    }

    public boolean isShowEnd() {
        return false;
    }

    public boolean isErr() {
        return true;
    }

    public boolean isEnableItemAnimation() {
        return false;
    }


    public void adapterListener() {
    }

    /**
     * Pull-to-refresh entry point. The refreshListener hook runs first; then page resets to 1 and
     * data is requested without the overlay, since the refresh header is already showing progress.
     */
    void startRefresh(RefreshLayout refreshLayout) {
        refreshListener();
        refresh();
    }

    public void refreshListener() {
    }

    /**
     * Load-more callback. It requests the page after the last one recorded. The page field only
     * advances when the subclass reports back through simpleRequestData, so after page 2 arrives
     * the next request is for 3.
     */
    void loadNextPage() {
        httpRequestData(page + 1);
    }

    /**
     * Default adapter empty view. Each call builds a new XXEmptyView whose tap reloads from page 1
     * with the overlay.
     */
    private View getEmpView() {
        XXEmptyView empty = new XXEmptyView(getContext());
        empty.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                refreshLoading();
            }
        });
        return empty;
    }


    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView.LayoutManager getManager() {
        return manager;
    }

    /**
     * Returns the same RecyclerView as getRecycler.
     */
    public RecyclerView getRecy() {
        return simple_list_re;
    }


    public RecyclerView getRecycler() {
        return simple_list_re;
    }

    public SmartRefreshLayout getRefresh() {
        return simple_list_refresh;
    }

    /**
     * Ends every kind of progress at once: the overlay, the refresh header and the load-more
     * footer of the refresh layout.
     */
    public void hideLoading() {
        hideLoadingView();
        if (simple_list_refresh != null) {
            simple_list_refresh.finishLoadMore();
            simple_list_refresh.finishRefresh();
        }
    }

    public void hideLoadingView() {
        if (simple_list_loading != null) {
            simple_list_loading.hideLoadingView();
        }
    }


    public void addHeaderView(View view) {
        if (adapter != null && view != null) {
            adapter.addHeaderView(view);
        }

    }

    /**
     * The layout manager comes from setLayoutManager and is kept for getManager. With isErr, the
     * empty view from setEmptyView is used and can show alongside header views. With isLoadMore, a
     * footer coloured by the footer hooks is installed and loadNextPage becomes the load-more
     * trigger. The RecyclerView receives the adapter last, after all adapter configuration.
     */
    public void initAdapter(BaseQuickAdapter adapterR) {
        if (adapterR == null) {
            return;
        }
        this.adapter = adapterR;
        this.manager = setLayoutManager();
        simple_list_re.setLayoutManager(manager);
        adapter.bindToRecyclerView(simple_list_re);
        if (isErr()) {
            adapter.setEmptyView(setEmptyView());
            adapter.setHeaderAndEmpty(true);
        }
        if (isLoadMore()) {
            BaseAdapterLoadMoreView view = new BaseAdapterLoadMoreView(
                    setfooter_color(),
                    setfooter_txt_color()
            );
            adapter.setLoadMoreView(view);
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this::loadNextPage, simple_list_re);
        }
        simple_list_re.setAdapter(adapter);
    }

    public abstract void httpRequestData(int page);

    /**
     * Reloads page 1 without the overlay. The adapter's empty view is hidden until the response
     * arrives.
     */
    public void refresh() {
        this.page = 1;
        setEmptyEnabled(false);
        httpRequestData(page);
    }

    /**
     * Same as refresh, but shows the loading overlay first. Both empty and error taps use this.
     */
    public void refreshLoading() {
        this.page = 1;
        setEmptyEnabled(false);
        showLoadingView();
        httpRequestData(page);
    }


    /**
     * Shows the overlay only when nothing is on screen yet. An adapter holding 10 items reloads
     * silently, while a missing or empty adapter shows the overlay.
     */
    public void refreshNullLoading() {
        this.page = 1;
        setEmptyEnabled(false);
        if (adapter == null || ListUtils.isEmpty(adapter.getData())) {
            showLoadingView();
        }
        httpRequestData(page);
    }

    public View setEmptyView() {
        return getEmpView();
    }

    public abstract BaseQuickAdapter setAdapter();

    public int setHeander_color() {
        return getContext().getColor(R.color.C6);
    }

    public int setHeander_txt_color() {
        return getContext().getColor(R.color.C2);
    }

    /**
     * Alias of setIsError. Both switch the layout's simple_list_empty view between VISIBLE and
     * GONE.
     */
    public void setIsAllEmpty(boolean bool) {
        setIsError(bool);
    }

    public void setIsError(boolean bool) {
        if (simple_list_empty != null) {
            simple_list_empty.setVisibility(bool ? View.VISIBLE : View.GONE);
        }
    }

    public RecyclerView.LayoutManager setLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    public int setLoading_bg() {
        return getContext().getColor(R.color.C6);
    }

    public int setfooter_color() {
        return getContext().getColor(R.color.C6);
    }

    public int setfooter_txt_color() {
        return getContext().getColor(R.color.C2);
    }

    /**
     * Turns the adapter's empty view on or off. When turning it off with no data,
     * notifyDataSetChanged makes the list redraw so an empty view already on screen goes away.
     */
    private void setEmptyEnabled(boolean b) {
        if (adapter == null) {
            return;
        }
        adapter.isUseEmpty(b);
        if (!b && ListUtils.isEmpty(adapter.getData())) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Forces the no-results state. It resets to page 1, clears the data with the adapter's empty
     * view enabled, ends load-more with the footer hidden, and tells the refresh layout there is
     * no more data.
     */
    public void showListEmpty() {
        hideLoading();
        setIsError(false);
        this.page = 1;
        if (adapter != null) {
            setEmptyEnabled(true);
            adapter.setNewData(new ArrayList());
            adapter.loadMoreEnd(true);
        }
        if (simple_list_refresh != null) {
            simple_list_refresh.setNoMoreData(true);
        }
    }

    public void showLoadingView() {
        if (simple_list_loading != null) {
            simple_list_loading.showLoadingView();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_view_list;
    }

    /**
     * Success callback for the subclass. A page of 1 or less replaces the data; higher pages
     * append to it, and a null list is skipped. Reaching maxPage ends paging; otherwise load-more
     * is re-armed.
     */
    public void simpleRequestData(List arrs, int page, int maxPage) {
        this.page = page;
        hideLoading();
        setIsError(false);
        if (adapter == null) {
            return;
        }
        if (page <= 1) {
            setEmptyEnabled(true);
            adapter.setNewData(arrs);
        } else {
            if (arrs != null) {
                adapter.addData(arrs);
            }
        }
        // The end footer is shown only when isShowEnd is true and either more than one page was
        // loaded or isForceShowEnd is true. For page 1 of maxPage 1, with isShowEnd true and
        // isForceShowEnd false, the flag turns false and loadMoreEnd(true) hides the footer. For
        // page 3 of 3, the flag stays true and loadMoreEnd(false) is called.
        if (page >= maxPage) {
            boolean isShowEnd = isShowEnd();
            if (!(page > 1 || isForceShowEnd())) {
                isShowEnd = false;
            }
            adapter.loadMoreEnd(!isShowEnd);
            if (simple_list_refresh != null) {
                simple_list_refresh.setNoMoreData(true);
            }
        } else {
            adapter.loadMoreComplete();
            if (simple_list_refresh != null) {
                simple_list_refresh.setNoMoreData(false);
            }
        }
    }

    /**
     * Treats the failure as a first-page failure.
     */
    public void simpleRequestError() {
        simpleRequestError(1);
    }

    /**
     * For the first page, the empty view is re-enabled, and the error view appears only when
     * nothing is loaded, so a failed refresh over existing items keeps them on screen. For later
     * pages, the footer switches to its failed state.
     */
    public void simpleRequestError(int page) {
        hideLoading();
        if (page <= 1) {
            setEmptyEnabled(true);
            if (adapter == null || ListUtils.isEmpty(adapter.getData())) {
                setIsError(true);
            }
        } else {
            if (adapter != null) {
                adapter.loadMoreFail();
            }
        }
    }
}
