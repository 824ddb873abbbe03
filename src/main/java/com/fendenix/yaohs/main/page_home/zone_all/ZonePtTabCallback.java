/*
 * Builds the group-buy tabs of ZonePtFragment from the server's tab list. On success it stores the
 * list in titleList and marks the first tab clicked. It then clears and refills tabList with the
 * titles and pageList with one ZonePtItemFragment per tab, each carrying its bean. Finally it
 * installs a new HomePagerAdapter and passes the list to titleAdapter. Errors change nothing, so
 * the previous tabs stay in place.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.zone.ZPtTopListBean;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import app.util.ListUtils;
import app.pager.HomePagerAdapter;

/**
 * Callback for the group-buy tab list; it rebuilds one child page per tab, so fragments and titles
 * stay index-aligned with topList.
 */
class ZonePtTabCallback extends StringCallBack<HttpRoot<List<ZPtTopListBean>>> {
    final ZonePtFragment outer;

    public ZonePtTabCallback(ZonePtFragment outer, Context context) {
        super(context);
        this.outer = outer;
    }

    @Override
    public void onError(Response<HttpRoot<List<ZPtTopListBean>>> response) {

    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<ZPtTopListBean>>> response) {
        // A missing content list is replaced by an empty one; the size() loop below needs a non-null list.
        outer.titleList = response.body().content != null ? response.body().content : new ArrayList<ZPtTopListBean>();
        if (!ListUtils.isEmpty(outer.titleList)) {
            // Only index 0 is set here; the other tabs keep whatever isClick value the reply
            // carried.
            outer.titleList.get(0).isClick = true;
        }
        //tab关联数据
        outer.pageList.clear();
        outer.tabList.clear();
        for (int i = 0; i < outer.titleList.size(); i++) {
            outer.tabList.add(outer.titleList.get(i).title);

            // Only the first tab carries the search keyword over, so an incoming search applies to
            // the page opened first.
            if (i == 0 && !TextUtils.isEmpty(outer.titleBean.keyword)) {
                // The keyword is written into the tab bean itself, so the child page receives it
                // through the bundle built below.
                outer.titleList.get(i).keyword = outer.titleBean.keyword;
            }

            ZPtTopListBean bean = outer.titleList.get(i);
            Bundle bundle = new Bundle();
            // Each child page reads its tab bean back under the "titleList" key in initCreate.
            bundle.putSerializable("titleList", bean);
            Fragment fragment = new ZonePtItemFragment();
            fragment.setArguments(bundle);
            outer.pageList.add(fragment);
        }

        // A new pager adapter is built each time so the pager sees the rebuilt fragment list.
        outer.pagerAdapter = new HomePagerAdapter(outer.getChildFragmentManager(),
                outer.pageList, outer.tabList);
        outer.pager.setAdapter(outer.pagerAdapter);

        // The title adapter gets the same titleList object, so the isClick and keyword changes
        // made above show in the tab strip.
        outer.titleAdapter.setNewData(outer.titleList);
    }
}
