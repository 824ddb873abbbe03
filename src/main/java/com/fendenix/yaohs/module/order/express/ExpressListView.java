/*
 * List of the selected shipment's tracking steps, built on BaseLitsViewGroup with a
 * HomeMultiAdapter over the re_exp_item layout. Its data is pushed in through setList rather than
 * fetched page by page. A pull-to-refresh reaches httpRequestData, which reloads the whole
 * shipment list through the owning ExpressActivity.
 */
package com.fendenix.yaohs.module.order.express;

import app.listener.ExpressRefreshListener;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.bean.mod_bean.ExpListBean;

import java.util.ArrayList;
import java.util.List;

import app.home.adapter.HomeMultiAdapter;

public class ExpressListView extends BaseLitsViewGroup {
    /**
     * Kept so that httpRequestData can reach the activity. It has to be an ExpressRefreshListener,
     * because httpRequestData casts it to that type.
     */
    public OnListRefreshListener refreshListener;

    public ExpressListView(Context context) {
        super(context);
    }

    public ExpressListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpressListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new HomeMultiAdapter(R.layout.re_exp_item, 21, new ArrayList<>());
    }

    public void setList(List<ExpListBean> list){
        // Hands the whole step list to the base class in one call, with both page arguments set to
        // 1.
        simpleRequestData(list,1,1);
    }


    public void setOnRefreshListener(OnListRefreshListener listener) {
        this.refreshListener = listener;
    }

    @Override
    public final void httpRequestData(int currentPage) {
        //下拉刷新时重新加载物流
        if (refreshListener != null) {
            ExpressRefreshListener listener = (ExpressRefreshListener) refreshListener;
            ((ExpressActivity) listener.target).loadLogistics();
        }
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }
}
