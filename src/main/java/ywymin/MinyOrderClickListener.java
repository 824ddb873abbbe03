package ywymin;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.main_ywy.page_ywymy.ywy_min.view.MinyOrderView;

/**
 * A tap on an order entry of MinyOrderView hands its MenuItem to the view's listener with code 100.
 */
public final class MinyOrderClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MinyOrderView view;

    public MinyOrderClickListener(MinyOrderView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        // Reads the item from view.adapter, not from the adapter argument, so position must index
        // view.adapter's data.
        view.getListener().onCallback(100, view.adapter.getItem(position));
    }
}
