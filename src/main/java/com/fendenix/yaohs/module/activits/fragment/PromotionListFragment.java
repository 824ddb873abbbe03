/*
 * Lists promotion goods in a paged list. onCreate reads the "type" argument into promotionType.
 * setListTopView wires the search box, the search button and the radio group, and each of them
 * ends in listView.refreshLoading. requestData(page) then posts the area type, chooseType, the
 * trimmed search text and the paging values with a PromotionListCallback for that page. That
 * callback places the results through the static getters. searchEditText is only assigned in
 * setListTopView, so requestData relies on the top view having been built first.
 */
package com.fendenix.yaohs.module.activits.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseListXFragment;
import com.fendenix.yaohs.base.XXRootListView;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.main.page_home.goods_list.screen.base.DispatchClickListener;
import com.fendenix.yaohs.main.page_min.qual.CheckedChangeDispatcher;

import java.util.HashMap;

import app.listener.MultiListener;

/**
 * 特价商品: the goods of the special-price area (PromotionsAreaActivity). The "type" argument picks
 * the area ("discountNormal" the normal specials, anything else the activity specials); the top
 * view searches by keywords and filters by the radio group, 40 goods a page.
 */
public class PromotionListFragment extends BaseListXFragment {
    /**
     * Read on every request; its text is trimmed, so a blank box sends an empty keyword.
     */
    public EditText searchEditText;
    /** The "type" argument, sent as promotionType. */
    public String promotionType = "";
    /** Filter sent as "isChoose"; set from the radio group, 0 by default. */
    public int chooseType;

    /** Radio group change (CheckedChangeDispatcher kind 3): the three buttons give 0, 1, 2. */
    public static void applyChoose(PromotionListFragment fragment, int checkedId) {
        // An id that matches none of the three leaves chooseType unchanged, but the list still
        // refreshes.
        if (checkedId == R.id.rb_1) {
            fragment.chooseType = 0;
        } else if (checkedId == R.id.rb_2) {
            fragment.chooseType = 1;
        } else if (checkedId == R.id.rb_3) {
            fragment.chooseType = 2;
        }
        // Runs after chooseType is set, so the next request carries the new filter.
        fragment.listView.refreshLoading();
    }

    /** The search button (DispatchClickListener kind 7). */
    public static void handleClick(PromotionListFragment fragment) {
        // The search text is not read here; requestData takes it from searchEditText when the
        // refresh sends the request.
        fragment.listView.refreshLoading();
    }

    /**
     * All four static getters return the same listView, so callers can use any of them.
     */
    public static XXRootListView getListViewForSearch(PromotionListFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getRecyclerView(PromotionListFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getBodyView(PromotionListFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getContentView(PromotionListFragment fragment) {
        return fragment.listView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Both checks keep the empty default when the bundle or the key is missing, so
        // promotionType is never stored as null.
        if (arguments != null && arguments.getString("type") != null) {
            promotionType = arguments.getString("type");
        }
    }

    @Override
    public final BaseQuickAdapter setListAdapter() {
        // MultiListener kind 28 binds a promotion goods row.
        return shortAdapter(R.layout.item_goods_promotion, new MultiListener(this, 28));
    }

    @Override
    public final View setListEmptyView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, listView, false);
    }

    @Override
    public final boolean isListLoadMore() {
        return true;
    }

    @Override
    public final View setListTopView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_list_ladder_top, listView, false);
        // Kept in a field because requestData reads the search text for every page.
        searchEditText = (EditText) inflate.findViewById(R.id.et_in);
        RadioGroup radioGroup = (RadioGroup) inflate.findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 3));
        inflate.findViewById(R.id.tv_btn_hunt).setOnClickListener(new DispatchClickListener(this, 7));
        // The keyboard's editor action is routed to SearchEditorListener with kind 1.
        searchEditText.setOnEditorActionListener(new SearchEditorListener(this, 1));
        return inflate;
    }

    @Override
    public final void requestData(int page) {
        HashMap<Object, Object> map = new HashMap<>();
        // Sent as read from the arguments; it stays empty when no type was given.
        map.put("promotionType", promotionType);
        map.put("isChoose", chooseType);
        map.put("keyWords", searchEditText.getText().toString().trim());
        // Page size 40 matches the page count PromotionListCallback works out.
        map.put("pageSize", 40);
        map.put("pageNumber", page);
        OKHttp.post(map, "https://shop.example/api/promotion/goods/searchList", new PromotionListCallback(this, getContext(), page));
    }
}
