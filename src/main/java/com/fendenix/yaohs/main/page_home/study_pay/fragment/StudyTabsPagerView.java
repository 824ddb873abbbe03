/*
 * A horizontal tab strip over a ViewPager: tabs holds XXTabBean entries and tabContents holds the
 * matching payload for each position. Selecting a position, by tapping a tab or swiping a page,
 * goes through selectTab. selectTab updates the check flags and sends that position's content to
 * the view's listener as event 100. Both listeners also scroll the strip toward the tab. The two
 * fragment fields are set by other code, and the episode listeners read them.
 */
package com.fendenix.yaohs.main.page_home.study_pay.fragment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import adapter.MultiItemAdapter;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.base.XXTabBean;
import com.fendenix.yaohs.views.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class StudyTabsPagerView extends BaseXViewGroup {
    public ViewPager viewPager;

    public RecyclerView recyclerView;

    public MultiItemAdapter adapter;

    public CenterLayoutManager layoutManager;

    /**
     * selectTab reads tabContents at the same position as tabs, so both lists need an entry for
     * every position.
     */
    public ArrayList tabs;

    public ArrayList tabContents;

    public ArrayList selectionList;

    public StudyLeftFragment itemClickListener;

    public StudyRightFragment tabChangeListener;

    public String noCheckName = "";

    public StudyTabsPagerView(Context context) {
        super(context);
    }

    public void setNoCheck(String name) {
        this.noCheckName = name;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        selectionList = new ArrayList<>();

        tabContents = new ArrayList<>();

        tabs = new ArrayList<>();

        // The adapter is built over this same tabs list, so entries added through getData appear
        // once the adapter is notified.
        adapter = new MultiItemAdapter(16, this.tabs);
    }

    @Override
    public final void iniView() {
        super.iniView();
        viewPager = (ViewPager) findViewById(R.id.view_tabs_pager);

        recyclerView = (RecyclerView) findViewById(R.id.view_tabs_re);

        recyclerView.setAdapter(adapter);

        layoutManager = new CenterLayoutManager(RecyclerView.HORIZONTAL, false);

        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_tabs_xx;
    }

    public List<XXTabBean> getData() {
        return tabs;
    }

    public static void selectTab(StudyTabsPagerView view, int position) {
        // A tab whose name matches noCheckName never takes the checked state
        if (!((XXTabBean) view.tabs.get(position)).name.equals(view.noCheckName)) {
            for (int i = 0; i < view.tabs.size(); i++) {
                ((XXTabBean) view.tabs.get(i)).isCheck = false;
            }
            ((XXTabBean) view.tabs.get(position)).isCheck = true;
            view.adapter.notifyDataSetChanged();
        }

        // The content is sent even when the check state was skipped for a noCheckName tab.
        view.getListener().onCallback(100, view.tabContents.get(position));
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new TabItemClickListener(this));
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
    }

    public StudyTabsPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StudyTabsPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }
}
