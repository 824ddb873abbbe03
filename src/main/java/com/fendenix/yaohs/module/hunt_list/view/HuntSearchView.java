/*
 * Holds the search bar: a back button, a text field and a search button. They are found in iniView
 * and get their listeners in initListener, so iniView has to run first. setQueeBean stores a query
 * bean and shows its keyword as the field's hint. The getters return the field, its trimmed text,
 * the bean and the trimmed hint.
 */
package com.fendenix.yaohs.module.hunt_list.view;

import android.content.Context;
import android.support.v4.media.session.UiHelpers;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;

import app.home.SearchQueryBean;

public class HuntSearchView extends BaseXViewGroup {
    public HuntSearchView(Context context) {
        super(context);
    }

    public HuntSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HuntSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_hunt_search;
    }

    public LinearLayout backButton;
    public EditText searchEdit;
    public TextView searchButton;

    public SearchQueryBean queryBean;

    @Override
    public final void iniView() {
        super.iniView();
        backButton = findViewById(R.id.iv_btn_back);
        searchEdit = findViewById(R.id.et_hunt_in);
        searchButton = findViewById(R.id.tv_btn_hunt);
    }

    @Override
    public final void initListener() {
        super.initListener();

        searchButton.setOnClickListener(new HuntSearchClickListener(this));

        searchEdit.setOnEditorActionListener(new HuntSearchEditorActionListener(this));

        searchEdit.addTextChangedListener(new HuntSearchTextWatcher(this));

        backButton.setOnClickListener(new HuntSearchCancelClickListener(this));
    }

    public void setQueeBean(SearchQueryBean queryBean) {
        this.queryBean = queryBean;
        // A null bean or an empty keyword leaves the current hint in place, though the bean, even
        // null, is still stored.
        if (null != queryBean) {
            if (!TextUtils.isEmpty(queryBean.keyword)) {
                searchEdit.setHint(queryBean.keyword);
            }
        }
    }

    public EditText getEdtView() {
        return searchEdit;
    }

    public String getEdt() {
        return UiHelpers.trimmedText(searchEdit);
    }

    public void setEdt(String str) {
        searchEdit.setText(str);
        // The cursor moves to the end, so further typing continues after the text that was set.
        searchEdit.setSelection(searchEdit.length());
    }

    public SearchQueryBean getQueeBean() {
        return queryBean;
    }

    public String getHint() {
        // Reflects the keyword placed by setQueeBean, or whatever hint the field already had.
        String str = searchEdit.getHint().toString().trim();
        return str;
    }
}
