/*
 * Shows tiered-price goods as a paged, searchable list. The top view's radio group, search button
 * and keyboard search action each lead to listView.refreshLoading(). requestData then reads the
 * chooseType and searchEditText fields as they stand at request time and posts them with the page
 * number. setListTopView must run before requestData, because requestData dereferences
 * searchEditText, which only setListTopView assigns.
 */
package com.fendenix.yaohs.module.activits.fragment;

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
 * 梯度降价
 */
public class ActivitsLadderFragment extends BaseListXFragment {
    public EditText searchEditText;
    public int chooseType;

    /**
     * Maps rb_1, rb_2 and rb_3 to filter codes 0, 1 and 2; for example, checking rb_2 sends
     * isChoose=1 on the next request. Any other id leaves chooseType unchanged, but the list still
     * reloads.
     */
    public static void onChooseChecked(ActivitsLadderFragment fragment, int checkedId) {
        if (checkedId == R.id.rb_1) {
            fragment.chooseType = 0;
        } else if (checkedId == R.id.rb_2) {
            fragment.chooseType = 1;
        } else if (checkedId == R.id.rb_3) {
            fragment.chooseType = 2;
        }
        fragment.listView.refreshLoading();
    }

    public static void refresh(ActivitsLadderFragment fragment) {
        fragment.listView.refreshLoading();
    }

    /**
     * These four accessors all return the same listView field.
     */
    public static XXRootListView getListViewForRefresh(ActivitsLadderFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getListViewForData(ActivitsLadderFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getListViewForFailure(ActivitsLadderFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getListViewForError(ActivitsLadderFragment fragment) {
        return fragment.listView;
    }

    @Override
    public final BaseQuickAdapter setListAdapter() {
        // The number passed to MultiListener selects which binding the shared binder applies to this
        // row layout.
        return shortAdapter(R.layout.item_promotion_ladder_unit, new MultiListener(this, 26));
    }

    @Override
    public final View setListEmptyView() {
        // Passing false inflates the empty view without attaching it, using listView only for
        // layout parameters.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, listView, false);
    }

    @Override
    public final boolean isListLoadMore() {
        return true;
    }

    @Override
    public final View setListTopView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_list_ladder_top, listView, false);
        searchEditText = (EditText) inflate.findViewById(R.id.et_in);
        RadioGroup radioGroup = (RadioGroup) inflate.findViewById(R.id.radio_group);
        // The numbers given to CheckedChangeDispatcher and DispatchClickListener pick their
        // behaviour inside those classes.
        radioGroup.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 2));
        inflate.findViewById(R.id.tv_btn_hunt).setOnClickListener(new DispatchClickListener(this, 6));
        // Type 0 makes SearchEditorListener cast back to this fragment and refresh its list on the
        // keyboard search action.
        searchEditText.setOnEditorActionListener(new SearchEditorListener(this, 0));
        return inflate;
    }

    @Override
    public final void requestData(int page) {
        HashMap<Object, Object> map = new HashMap<>();
        map.put("isChoose", chooseType);
        // Trimming means a keyword made only of spaces is sent as an empty string.
        map.put("keyWords", searchEditText.getText().toString().trim());
        map.put("pageSize", 40);
        map.put("pageNumber", page);
        // The callback receives the page number, so it can tell a first load from a further page.
        OKHttp.post(map, "https://shop.example/api/ladderPrice/searchList",
                new ActivitsLadderListCallback(this, getContext(), page));
    }

}
