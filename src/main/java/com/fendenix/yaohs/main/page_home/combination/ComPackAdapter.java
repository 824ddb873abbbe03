/*
 * Binds one combination pack per row: text fields from the ComBean, the count for zone rows, and a
 * nested vertical list of the pack's goods. contextOf exposes the adapter's mContext to
 * ComGoodsItemClickListener, which has no other access to it.
 */
package com.fendenix.yaohs.main.page_home.combination;

import android.content.Context;
import android.widget.TextView;
import android.support.v4.media.session.UiHelpers;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiItemAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.home_bean.ComBean;

import java.util.List;

public final class ComPackAdapter extends BaseQuickAdapter{

    public static Context contextOf(ComPackAdapter adapter) {
        return adapter.mContext;
    }

    public ComPackAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        ComBean comBean= (ComBean) item;
        helper.setText(R.id.re_com_title,comBean.name);
        helper.setText(R.id.re_com_price,comBean.price);
        helper.setText(R.id.re_com_lib,comBean.mark);
        // The activity date is appended after a fixed label through UiHelpers.
        UiHelpers.setHolderAppendedText(new StringBuilder("活动日期："),comBean.time,helper,R.id.re_com_huod);
        // Registers the add button so ComItemChildClickListener gets its clicks; a zone row's
        // stepper and add-to-cart buttons go to ZoneComItemClickListener, with the count shown.
        helper.addOnClickListener(R.id.re_com_add, R.id.re_zcom_remove, R.id.re_zcom_edt, R.id.re_zcom_add, R.id.re_zcom_ok);
        TextView numView = helper.getView(R.id.re_zcom_edt);
        // getView can return null when the row layout lacks this view, so the count is only set
        // where the view exists.
        if (numView != null) numView.setText(CommonUtils.formatDouble(comBean.num));
        List<Goods> items=comBean.items;
        // A new adapter and layout manager are created on every bind, because a recycled row may
        // have shown another pack's goods before.
        MultiItemAdapter mAdapter = new MultiItemAdapter(22,items);
        RecyclerView recyclerView =helper.getView(R.id.re_com_re);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so the inner list does not scroll on its own and the
        // outer list takes the gesture.
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter.setOnItemChildClickListener(new ComGoodsItemClickListener(this,items));
    }
}
