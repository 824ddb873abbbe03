/*
 * Two-tab header for the live play page, laid out as a grid with one column per tab. iniView
 * builds the tab list, the adapter and a 1 dp divider decoration, then selects the first tab.
 * setSelection keeps the isCheck flag in step with the chosen index and redraws the whole list.
 * Item clicks go to a MultiListener built with this view.
 */
package com.fendenix.yaohs.main.page_home.live_2026.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiItemAdapter;
import app.listener.MultiListener;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.manager.GridItemDecoration;
import com.fendenix.yaohs.bean.base.XXTabBean;
import com.fendenix.yaohs.tools.DensityUtils;

import java.util.ArrayList;

public class Play06TabView extends BaseXViewGroup {

    public RecyclerView tabList;

    public int selectedIndex = 0; // 商品为第一个选中

    public MultiItemAdapter tabAdapter;

    public ArrayList tabs;

    @Override
    public int getLayoutId() {
        return R.layout.view_06play_tab;
    }
    public Play06TabView(@NonNull Context context) {
        super(context);
    }

    public Play06TabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Play06TabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniView() {
        tabList = findViewById(R.id.rv_tabs);
        tabs = new ArrayList<XXTabBean>();
        tabs.add(new XXTabBean("商品列表", true));
        tabs.add(new XXTabBean("聊天互动", false));
        tabAdapter = new MultiItemAdapter(R.layout.re_play_tab_title, 28, tabs);
        // The span count equals the tab count, so both tabs get equal-width cells on a single row.
        tabList.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // This guard stops a second iniView call from stacking another divider decoration.
        if (tabList.getItemDecorationCount() == 0) {
            tabList.addItemDecoration(new GridItemDecoration(tabs.size(), DensityUtils.dp2pxInt(1), false, true));
        }
        tabList.setAdapter(tabAdapter);
        setSelection(0);
    }

    @Override
    public final void initListener() {
        tabAdapter.setOnItemClickListener(new MultiListener(this, 18));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int position) {
        selectedIndex = position;
        for (int i = 0; i < tabs.size(); i++) {
            XXTabBean tab = (XXTabBean) tabs.get(i);
            tab.isCheck = (i == position);             // 更新 selected 标记
        }
        // The whole list is rebound because two rows can change state at once.
        tabAdapter.notifyDataSetChanged();

    }

}
