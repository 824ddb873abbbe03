/*
 * Lists flash-sale items in a paged list topped by a keyword field, a cart-type radio group and a
 * search button. Each load posts the trimmed keyword and the current cartType to the flashSale
 * endpoint, and LadderListCallback handles the reply; the page number passed in is not part of the
 * request body. A radio change or a search submit calls refreshList, which asks the list view to
 * reload. The static getters hand the list view to classes outside the fragment.
 */
package com.fendenix.yaohs.module.columncx;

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

public class LadderFragment extends BaseListXFragment {
    /**
     * Null until setListTopView runs; requestData reads its text, so the top view must exist
     * before a request is made.
     */
    public EditText searchInput;

    /**
     * Cart type sent with every request; it starts at 0 and is changed only by onCartTypeChecked.
     */
    public int cartType = 0;

    @Override
    public final void requestData(int pageNumber) {
        HashMap<String, Object> params = new HashMap<>();
        // Trimming means input made of only spaces is sent as an empty keyword.
        params.put("keyword", searchInput.getText().toString().trim());
        params.put("cartType", cartType);
        OKHttp.post(params, "https://mall.shop.example/api/ad/extend/flashSale", new LadderListCallback(this, getContext()));
    }

    @Override
    public final boolean isListLoadMore() {
        return true;
    }

    @Override
    public final View setListTopView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_list_ladder_top, listView, false);
        searchInput = view.findViewById(R.id.et_in);
        ((RadioGroup) view.findViewById(R.id.radio_group)).setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 4));
        view.findViewById(R.id.tv_btn_hunt).setOnClickListener(new DispatchClickListener(this, 8));
        // The IME search action (3) reloads the list with the typed keywords.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the search action; any other action returns false so the
            // default editor handling still runs.
            if (actionId == 3) {
                refreshList(this);
                return true;
            }
            return false;
        });
        return view;
    }

    @Override
    public final View setListEmptyView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, listView, false);
    }

    @Override
    public final BaseQuickAdapter setListAdapter() {
        return shortAdapter(R.layout.item_promotion_ladder_unit, new FrameCallbackAdapter(this, 0));
    }

    /**
     * Maps the checked radio id to a cart type and then reloads. The mapping is not in order: rb_1
     * gives 0, rb_2 gives 2 and rb_3 gives 1. An id matching none of them leaves cartType as it
     * was but still reloads.
     */
    public static void onCartTypeChecked(LadderFragment fragment, int checkedId) {
        if (checkedId == R.id.rb_1) {
            fragment.cartType = 0;
        } else if (checkedId == R.id.rb_2) {
            fragment.cartType = 2;
        } else if (checkedId == R.id.rb_3) {
            fragment.cartType = 1;
        }
        refreshList(fragment);
    }

    public static void refreshList(LadderFragment fragment) {
        fragment.listView.refreshLoading();
    }

    /**
     * This getter and the three below it all return the same listView object.
     */
    public static XXRootListView getLadderListView(LadderFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getLadderListViewForData(LadderFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getLadderListViewForError(LadderFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getLadderListViewForFailure(LadderFragment fragment) {
        return fragment.listView;
    }
}
