/*
 * Lists discounted goods in a paged list by overriding the BaseListXFragment hooks for the
 * adapter, the empty view, load-more and the top view. requestData(page) posts both filters and
 * the paging values with a DiscountListCallback built for that page. That callback then reaches
 * listView through the static getters. Changes in the two radio groups of the top view are routed
 * to DiscountCheckedListener.
 */
package com.fendenix.yaohs.module.activits.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseListXFragment;
import com.fendenix.yaohs.base.XXRootListView;
import com.fendenix.yaohs.base.http.OKHttp;

import java.util.HashMap;

import app.listener.MultiListener;

/**
 * 折扣专区: the discounted goods (DiscountActivity), filtered by the choose group (chooseType, sent
 * as "isChoose") and the zone group (zoneType, sent as "zone"); 40 goods a page.
 */
public class DiscountListFragment extends BaseListXFragment {
    /**
     * Sent as isChoose on every request; as an int field it is 0 until something sets it.
     */
    public int chooseType;
    /**
     * Sent as zone on every request; also 0 until set.
     */
    public int zoneType;

    /**
     * All five static getters return the same listView, so callers share one list whichever getter
     * they use.
     */
    public static XXRootListView getListViewForChoose(DiscountListFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getListViewForZone(DiscountListFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getContentView(DiscountListFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getDataView(DiscountListFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getBodyView(DiscountListFragment fragment) {
        return fragment.listView;
    }

    @Override
    public final BaseQuickAdapter setListAdapter() {
        // MultiListener kind 27 binds a discount goods row.
        return shortAdapter(R.layout.item_goods_promotion, new MultiListener(this, 27));
    }

    @Override
    public final View setListEmptyView() {
        // Inflated against listView without attaching it, so the layout params fit the list while
        // the list decides where the view goes.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, listView, false);
    }

    @Override
    public final boolean isListLoadMore() {
        return true;
    }

    @Override
    public final View setListTopView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_list_discount_top, listView, false);
        ((RadioGroup) inflate.findViewById(R.id.radio_group)).setOnCheckedChangeListener(new DiscountCheckedListener(this, 0));
        ((RadioGroup) inflate.findViewById(R.id.radio_group_zq)).setOnCheckedChangeListener(new DiscountCheckedListener(this, 1));
        return inflate;
    }

    @Override
    public final void requestData(int page) {
        HashMap<Object, Object> map = new HashMap<>();
        map.put("isChoose", chooseType);
        map.put("zone", zoneType);
        // Page size 40 matches the page count DiscountListCallback works out.
        map.put("pageSize", 40);
        map.put("pageNumber", page);
        // A new callback per call carries this page, so overlapping requests each report back for
        // their own page.
        OKHttp.post(map, "https://shop.example/api/promotion/discount/searchList", new DiscountListCallback(this, getContext(), page));
    }
}
