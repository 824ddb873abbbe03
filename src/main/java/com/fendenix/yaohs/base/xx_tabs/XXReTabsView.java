/*
 * Shows a row of selectable tabs in a RecyclerView and reports taps through the base view group's
 * listener. iniCreate builds the list and the adapter, iniView attaches them to the RecyclerView
 * with a CenterLayoutManager, and initListener turns a tap into a scroll plus a selection, so the
 * adapter must exist before those two run. Each tab bean carries its own check state and style
 * values, which the setters change in place before redrawing.
 */
package com.fendenix.yaohs.base.xx_tabs;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.base.XXTabBean;
import com.fendenix.yaohs.views.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 标签页实现
 */
public class XXReTabsView extends BaseXViewGroup {
    private List<XXTabBean> beanList;
    private XXTitleAdapter adapter;
    private CenterLayoutManager centerLayoutManager;
    private RecyclerView view_tabs_re;
    /**
     * A tab whose name equals this value still fires the callback but never moves the highlight.
     */
    private String no_check = "";

    public XXReTabsView(Context context) {
        super(context);
    }

    public XXReTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XXReTabsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XXReTabsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_tabs_re_xx;
    }

    @Override
    public void iniCreate(Context context) {
        super.iniCreate(context);
        beanList = new ArrayList<>();
        adapter = new XXTitleAdapter(beanList);
    }

    @Override
    public void iniView() {
        super.iniView();
        view_tabs_re = findViewById(R.id.view_tabs_re);
        view_tabs_re.setAdapter(adapter);
        centerLayoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        view_tabs_re.setLayoutManager(centerLayoutManager);
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // centerLayoutManager is null after setMaxTab switches to a grid, and then a tap
                // selects the tab without scrolling.
                if (getCenterLayoutManager(XXReTabsView.this) != null) {
                    getCenterLayoutManager(XXReTabsView.this).smoothScrollToPosition(getViewTabsRe(XXReTabsView.this), new RecyclerView.State(), position);
                }
                selectTabAt(XXReTabsView.this, position);
            }
        });
    }

    /**
     * These static accessors take the view explicitly, so the anonymous click listener reaches the
     * private fields through them.
     */
    public static CenterLayoutManager getCenterLayoutManager(XXReTabsView context) {
        return context.centerLayoutManager;
    }

    public static RecyclerView getViewTabsRe(XXReTabsView context) {
        return context.view_tabs_re;
    }

    public static void selectTabAt(XXReTabsView context, int position) {
        context.seletTitle(position);
    }

    private void seletTitle(int position) {
        // Clearing every flag before setting one leaves exactly one tab checked.
        if (!beanList.get(position).name.equals(no_check)) {
            for (int i = 0; i < beanList.size(); i++) {
                beanList.get(i).isCheck = false;
            }
            beanList.get(position).isCheck = true;
            adapter.notifyDataSetChanged();
        }

        // Fires code 100 with the position, the bean and its data on every tap, including taps on
        // the no_check tab. It reads the adapter data, which is the same list as beanList after
        // setTabData.
        getListener().onCallback(100, position, adapter.getData().get(position), adapter.getData().get(position).data);
    }

    public void setTabData(List<XXTabBean> beanList) {
        this.beanList = beanList;
        if (!ListUtils.isEmpty(beanList)) {
            // Only the first bean is marked here; flags already set in the passed beans are not
            // cleared, and the passed list itself becomes the adapter data.
            this.beanList.get(0).isCheck = true;
        }
        adapter.setNewData(beanList);
    }

    public void setCheck(int index) {
        // An out-of-range index throws after all flags are cleared. The exception is logged
        // instead of propagating, and the adapter is then not refreshed.
        try {
            if (!ListUtils.isEmpty(beanList)) {
                for (int i = 0; i < beanList.size(); i++) {
                    beanList.get(i).isCheck = false;
                }
                beanList.get(index).isCheck = true;
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * A length of 0 or less is ignored. Otherwise the list switches to a grid with length columns,
     * and max is set to 1 on the beans present now; beans passed later through setTabData do not
     * get it, so call this after the data is set.
     */
    public void setMaxTab(int length) {
        if (length > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                beanList.get(i).max = 1;
            }
            centerLayoutManager = null;
            view_tabs_re.setLayoutManager(new GridLayoutManager(getContext(), length));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Like the other style setters, this changes only the beans already present, so it must be
     * called after setTabData.
     */
    public void setTxtSize(int size) {
        if (!ListUtils.isEmpty(beanList)) {
            for (int i = 0; i < beanList.size(); i++) {
                beanList.get(i).size = size;
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void setTxtYsType(int ysType) {
        if (!ListUtils.isEmpty(beanList)) {
            for (int i = 0; i < beanList.size(); i++) {
                beanList.get(i).ys_type = ysType;
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void setTxtColor(int color) {
        if (!ListUtils.isEmpty(beanList)) {
            for (int i = 0; i < beanList.size(); i++) {
                beanList.get(i).color = color;
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void setNoCheck(String noCheck) {
        this.no_check = noCheck;
    }

}
