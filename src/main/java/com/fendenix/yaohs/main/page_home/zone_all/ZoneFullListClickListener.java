/*
 * Opens FullDelActivity for a full-reduction row when the row's go button is tapped. The row's
 * FullListBean is passed under the extra key "FullListBean".
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.home_bean.FullListBean;
import com.fendenix.yaohs.main.page_home.full_list.FullDelActivity;

import java.util.List;

/**
 * 目的描述：个性主题 满减 列表监听
 * 类名称：ZoneFullListClickListener
 * 包名  ：com.fendenix.yaohs.main.page_home.zone_all
 */
public final class ZoneFullListClickListener implements
        //adapter 点击
        BaseQuickAdapter.OnItemChildClickListener
{

    public final ZoneFullListFragment fragment;

    public ZoneFullListClickListener(ZoneFullListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Only the re_fl_go child is handled, and any other child click is ignored.
        if (view.getId() == R.id.re_fl_go)
        {
            // The bean is looked up by position in the fragment's fullListView adapter, so
            // position must index that list.
            List list = fragment.fullListView.getAdapter().getData();
            FullListBean bean = (FullListBean) list.get(position);
            Context context = fragment.getContext();
            Intent intent = new Intent(context, FullDelActivity.class);
            // putExtra accepts a bean only as a Serializable or a Parcelable, so FullListBean must
            // be one of them.
            intent.putExtra("FullListBean", bean);
            context.startActivity(intent);
        }

    }
}
