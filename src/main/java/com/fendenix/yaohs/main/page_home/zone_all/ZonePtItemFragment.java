/*
 * Shows one group-buy page built from a ZPtTopListBean passed in the arguments, with a search box,
 * a sign-in view and a goods list. initView gives the bean to the list and loads it. initListener
 * sends item child taps to ZPtItemClickListener and searches to ZonePtSearchListener, which edits
 * the same bean and reloads. limitNum keeps an item's quantity within its bounds.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.bean.home_bean.zone.ZPtListBean;
import com.fendenix.yaohs.bean.home_bean.zone.ZPtTopListBean;
import com.fendenix.yaohs.main.page_home.zone_all.view.ZonePtListView;
import com.fendenix.yaohs.main.page_home.zone_all.view.ZoneSearchView;
import com.fendenix.yaohs.main.page_min.signIn.SignInView;

import toast.ToastUtils;

public class ZonePtItemFragment extends BaseXFragment {

    //------pd
    public SignInView signView;
    public ZonePtListView listView;
    public ZoneSearchView searchView;
    //------params
    public ZPtTopListBean topBean;

    //------func
    @Override
    public void initCreate(View view) {
        super.initCreate(view);
        Bundle arg = getArguments();
        // The key is "titleList" even though the value is one bean; with no arguments topBean
        // stays null and initView then fails on topBean.isAct.
        if (arg != null) topBean = (ZPtTopListBean) arg.getSerializable("titleList");
    }

    @Override
    public void initView() {
        super.initView();
        searchView = (ZoneSearchView) findViewById(R.id.view_zone_search);
        signView = (SignInView) findViewById(R.id.view_zpt_sign);
        listView = (ZonePtListView) findViewById(R.id.view_zpt_list);

        // The bean is set before refreshLoading so the first load uses its settings.
        listView.topListBean = topBean;
        listView.refreshLoading();

        if (topBean.isAct == 1) {
            // Runs only when isAct is 1; the value 2 is passed through unchanged.
            signView.reportPageStay(2);
        }

        // Prefills the search box only for a non-empty keyword, so a search can restore its term.
        if (!TextUtils.isEmpty(topBean.keyword)) {
            searchView.setKeyword(topBean.keyword);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        //------app.concurrent.Adapter
        final BaseQuickAdapter<ZPtListBean, BaseViewHolder> qAdapter = listView.getAdapter();
        // Child clicks on list items go to ZPtItemClickListener.
        qAdapter.setOnItemChildClickListener(new ZPtItemClickListener(this));

        //------app.concurrent.Callback
        searchView.setOnViewChangeListener(new ZonePtSearchListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zone_pt_item;
    }

    /**
     * Clamps num into [minimum, maximum] and shows a toast when it changes. With minimum 2 and
     * maximum 5, num 7 becomes 5 and num 0 becomes 2. The maximum is checked first, so if minimum
     * exceeds maximum the result ends at minimum.
     */
    public static void limitNum(ZPtListBean child) {
        if (child.num > child.maximum) {
            child.num = child.maximum;
            ToastUtils.show("最多购买" + child.maximum);
        }
        if (child.num < child.minimum) {
            child.num = child.minimum;
            ToastUtils.show("至少需要购买" + child.minimum);
        }
    }
}
