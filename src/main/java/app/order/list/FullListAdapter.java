/*
 * Binds activity cards. Each row shows a FullListBean's name, description and formatted start to
 * end time. When the bean has goods, the row also gets a nested three-column grid driven by
 * MultiItemAdapter. Child clicks in that grid go to a FullListChildClickListener bound to this
 * adapter and the row's bean. The row's go button is registered so that the outer adapter's child
 * click listener receives its taps.
 */
package app.order.list;

import app.util.ListUtils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.home_bean.FullListBean;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;
import com.fendenix.yaohs.tools.DateUtils;

import java.util.ArrayList;

public final class FullListAdapter extends BaseQuickAdapter {
    public FullListAdapter(ArrayList data) {
        super(R.layout.re_full_list, data);
    }

    /**
     * Static accessor for mContext, used by FullListChildClickListener to open the goods detail
     * screen with the context this adapter holds.
     */
    public static Context contextOf(FullListAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object object) {
        FullListBean bean = (FullListBean) object;
        helper.setText(R.id.re_fl_title, bean.name);
        helper.setText(R.id.re_fl_msg, bean.describe);
        helper.setText(R.id.re_fl_time, "活动时间：" + DateUtils.formatDate(bean.start_time) + " - " + DateUtils.formatDate(bean.end_time));
        // The nested grid is only set up when the activity has items; rows without items have
        // the recycled view's adapter cleared.
        if (!ListUtils.isEmpty(bean.item)) {
            RecyclerView re_fl_re = (RecyclerView) helper.getView(R.id.re_fl_re);
            // A new adapter and layout manager are built on every bind, so a recycled row never
            // keeps the goods of the bean it showed before.
            MultiItemAdapter adapter = new MultiItemAdapter(24, bean.item);
            re_fl_re.setAdapter(adapter);
            re_fl_re.setLayoutManager(new GridLayoutManager(re_fl_re.getContext(), 3));
            re_fl_re.setNestedScrollingEnabled(false);
            adapter.setOnItemChildClickListener(new FullListChildClickListener(this,bean));
        } else {
            ((RecyclerView) helper.getView(R.id.re_fl_re)).setAdapter(null);
        }
        // Registered on every bind, including rows without goods, so re_fl_go taps always reach
        // the outer adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.re_fl_go);
    }
}
