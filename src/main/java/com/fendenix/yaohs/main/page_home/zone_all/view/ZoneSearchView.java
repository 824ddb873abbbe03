/*
 * Shows the zone's title items in a horizontal list above a keyword box and a confirm button.
 * iniCreate builds the data list and adapter so that iniView can attach them. initListener routes
 * title taps to ZoneSearchTitleClickListener, while the confirm button and the keyboard search
 * action both go to ZoneSearchClickListener. setData refills the list, and setKeyword fills the
 * box.
 */
package com.fendenix.yaohs.main.page_home.zone_all.view;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import android.view.inputmethod.EditorInfo;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.zone.ZTitleItemBean;

import java.util.ArrayList;
import java.util.List;

import app.home.adapter.HomeMultiAdapter;

/**
 * 搜索显示内容界面
 */
public class ZoneSearchView extends BaseXViewGroup {

    public ZoneSearchView(Context context) {
        super(context);
    }

    public ZoneSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoneSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_zone_search;
    }

    public RecyclerView resultRecycler;
    public HomeMultiAdapter adapter;
    public EditText keywordEdit;
    public LinearLayout confirmLayout;
    /**
     * Backs the adapter; setData copies its argument into this list.
     */
    public ArrayList dataList;

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        dataList = new ArrayList();
        // The adapter must exist before iniView attaches it to the RecyclerView.
        adapter = new HomeMultiAdapter(19, dataList);
    }

    @Override
    public final void iniView() {
        super.iniView();
        resultRecycler = findViewById(R.id.view_zos_re);
        keywordEdit = findViewById(R.id.view_zos_edt);
        confirmLayout = findViewById(R.id.view_zos_ok);

        resultRecycler.setAdapter(adapter);
        // Titles scroll sideways, and nested scrolling is off so the row does not compete with an
        // enclosing scroll.
        resultRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        resultRecycler.setNestedScrollingEnabled(false);

    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new ZoneSearchTitleClickListener(this));
        confirmLayout.setOnClickListener(new ZoneSearchClickListener(this));
        // The keyboard's search action reports the keyword like the confirm button.
        keywordEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false so the default handling still runs.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            new ZoneSearchClickListener(this).onNoDoubleClick(v);
            return true;
        });
    }

    public void setData(List<ZTitleItemBean> item) {
        dataList.clear();
        if (item != null) dataList.addAll(item);
        // The list is refilled in place, so the adapter keeps working on the same dataList
        // instance.
        adapter.setNewData(dataList);
        // The row is hidden for null, empty or single-item input: one title gives GONE, and two
        // give VISIBLE.
        if (ListUtils.isEmpty(item) || item.size() == 1) {
            resultRecycler.setVisibility(View.GONE);
        } else {
            resultRecycler.setVisibility(View.VISIBLE);
        }
    }

    public void setKeyword(String keyword) {
        keywordEdit.setText(keyword);
    }

}
