package ywymin;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.main_ywy.page_ywymy.ywy_min.view.MinyButView;

/**
 * A tap on a menu button of MinyButView hands its MenuItem to the view's listener with code 100.
 */
public final class MinyButClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MinyButView view;

    public MinyButClickListener(MinyButView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        // The listener must be set before a tap arrives. The item goes to it as the only argument,
        // with code 100.
        view.getListener().onCallback(100, view.adapter.getItem(position));
    }
}
