/*
 * Shows a ranking list on a 20-span grid, with a multi-type adapter whose type 1 rows use the
 * title layout and type 2 rows use the item layout. Each base-driven load calls httpRequestData,
 * which ignores the page number, clears topList, requests last month's ranking for BangTopHandler
 * and then reports tag 100 to the listener. getShengquTop and getDangyueTop request this month's
 * ranking with address_type 2 and 1, and hand the results to ProvinceRankHandler and
 * NationalRankHandler. topList exists only after adapterListener has run.
 */
package com.fendenix.yaohs.main_ywy.page_ywhome.view;

import app.adapter.HomeMultiItemAdapter;
import app.bang.handler.BangSpanSizeLookup;
import app.bang.handler.BangTopHandler;
import app.bang.handler.NationalRankHandler;
import app.bang.handler.ProvinceRankHandler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.tools.DateUtils;

import java.util.ArrayList;

public class YwyHBangListView extends BaseLitsViewGroup {
    public YwyHBangListView(@NonNull Context context) {
        super(context);
    }

    public YwyHBangListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YwyHBangListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public final RecyclerView.LayoutManager setLayoutManager() {
        // Each grid row has 20 spans. How many of them an item takes is decided by the
        // BangSpanSizeLookup installed in adapterListener.
        return new GridLayoutManager(getContext(), 20);
    }

    /**
     * Raw list that stays null until adapterListener runs. getShangyueTop clears it, so a load
     * before adapterListener would throw.
     */
    public ArrayList topList;

    @Override
    public final void adapterListener() {
        super.adapterListener();

        topList = new ArrayList();

        // The lookup gets this view so it can reach the view's adapter data when sizing items.
        getAdapter().setSpanSizeLookup(new BangSpanSizeLookup(this));

    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        HomeMultiItemAdapter bangTitleAdapter = new HomeMultiItemAdapter(5, new ArrayList<>());
        // Every item given to the adapter must report type 1 or 2 to get a layout.
        bangTitleAdapter.addItemType(1, R.layout.re_home_bang_title);
        bangTitleAdapter.addItemType(2, R.layout.re_home_bang_item);

        return bangTitleAdapter;
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final boolean isErr() {
        return false;
    }

    @Override
    public final int setHeander_color() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final int setfooter_color() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    /**
     * Requests at most 100 entries for the current month with address_type 2. Unlike
     * getShangyueTop, it leaves topList untouched.
     */
    public void getShengquTop() {
        PostSearchBean postSearch = new PostSearchBean();
        postSearch.limit = 100;
        postSearch.address_type = 2;

        // getDateRange returns the start at index 0 and the end at index 1 as strings; the casts
        // below depend on that order.
        ArrayList timeRange = DateUtils.getDateRange("本月", null);

        postSearch.start_time = (String) timeRange.get(0);
        postSearch.end_time = (String) timeRange.get(1);


        PublicHttp.getInstance().getLangyabang(postSearch, new ProvinceRankHandler(this));

    }


    /**
     * Same current-month range and limit as getShengquTop. Only address_type 1 and the handler
     * differ.
     */
    public void getDangyueTop() {


        PostSearchBean postSearch = new PostSearchBean();
        postSearch.limit = 100;
        postSearch.address_type = 1;


        ArrayList timeRange = DateUtils.getDateRange("本月", null);

        postSearch.start_time = (String) timeRange.get(0);
        postSearch.end_time = (String) timeRange.get(1);


        PublicHttp.getInstance().getLangyabang(postSearch, new NationalRankHandler(this));
    }

    public void getShangyueTop() {

        // Cleared before the request is sent, so the list is empty by the time BangTopHandler gets
        // the reply.
        topList.clear();

        PostSearchBean postSearch = new PostSearchBean();
        postSearch.limit = 100;
        postSearch.address_type = 1;


        // Same request shape as getDangyueTop, but the range is the previous month.
        ArrayList timeRange = DateUtils.getDateRange("上月", null);

        postSearch.start_time = (String) timeRange.get(0);
        postSearch.end_time = (String) timeRange.get(1);


        PublicHttp.getInstance().getLangyabang(postSearch, new BangTopHandler(this));

    }


    @Override
    public final void httpRequestData(int page) {
        // Every page and every refresh reissue the same single last-month request. There is no
        // paging here.
        getShangyueTop();
        getListener().onCallback(100);
    }
}
