/*
 * Provides the search bar for the user list: a keyword field, a region picker and a confirm
 * button. Region picks are stored in cities by ChooseSearchCityListener; the keyboard search
 * action calls submitSearch, which bundles keyword and cities into a PostDiy and reports it with
 * code 100 to the listener the owning screen registered. The confirm button is routed through
 * HomeMultiClickListener with code 24. iniView must run before initListener because the listeners
 * attach to the views found there.
 */
package com.fendenix.yaohs.main_ywy.page_contxt.choose;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.base.PostDiy;
import com.fendenix.yaohs.main.page_home.home.view.HomeMultiClickListener;
import com.fendenix.yaohs.main_ywy.page_view.AddressYwyStateView;
import com.fendenix.yaohs.tools.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import keyboard.KeyboardUtils;

public class ChooseSearchView extends BaseXViewGroup {

    public ChooseSearchView(Context context) {
        super(context);
    }

    public ChooseSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChooseSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_choose_search;
    }

    public TextView okButton;
    public EditText searchEdit;
    public AddressYwyStateView addressView;

    /**
     * Starts as an empty list so a search submitted before any region is picked carries no region
     * filter.
     */
    public List cities = new ArrayList();

    @Override
    public void iniView() {
        super.iniView();
        this.okButton = findViewById(R.id.choose_ok);
        this.searchEdit = findViewById(R.id.choose_edt);
        this.addressView = findViewById(R.id.address_ywy_view);

        CommonUtils.bindInputClearing(searchEdit);
        searchEdit.setSelection(0);
    }

    @Override
    public void initListener() {
        super.initListener();
        okButton.setOnClickListener(new HomeMultiClickListener(
                this, 24
        ));
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submitSearch(this);
                return true;
            }
            return false;
        });
        addressView.setOnViewChangeListener(new ChooseSearchCityListener(this));
    }

    public static void submitSearch(ChooseSearchView activity) {
        PostDiy searchBean = new PostDiy();
        KeyboardUtils.hideSoftInput(activity.searchEdit);
        String edtString = "";
        // Any failure while reading the text leaves the keyword as an empty string.
        try {
            edtString = activity.searchEdit.getText().toString().trim();
        } catch (Exception ignored) { }

        // 筛选关键词
        searchBean.keyWords = edtString;

        // 地址
        searchBean.cties = activity.cities;

        // Only a non-empty list is joined, and indices 0 to 2 are read, so a region list must hold
        // at least three entries; for example [A, B, C] gives "A B C".
        if (!ListUtils.isEmpty(activity.cities)) {
            searchBean.ctieString = activity.cities.get(0) + " " + activity.cities.get(1) + " " + activity.cities.get(2);
        }
        // 通知Activity更新
        activity.getListener().onCallback(100,searchBean);
    }
}
