package com.fendenix.yaohs.main.page_home.full_list;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.home_bean.FullListBean;

/**
 * Row clicks of the gift activity list: the go button opens that activity's goods.
 */
public final class FullListItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final FullListActivity activity;

    public FullListItemClickListener(FullListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Other child views in the row do nothing here.
        if (view.getId() == R.id.re_fl_go) {
            // The bean is taken from the adapter's current data at the tapped position.
            FullListBean bean = (FullListBean) adapter.getData().get(position);
            Intent intent = new Intent(activity, FullDelActivity.class);
            // FullDelActivity reads the bean back under the same key.
            intent.putExtra("FullListBean", bean);
            activity.startActivity(intent);
        }
    }
}
