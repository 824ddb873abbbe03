/*
 * Gives each leaderboard grid cell its span from the YwyHomeBangBean at that position, reading the
 * view's adapter data anew on every call.
 */
package app.bang.handler;

import app.util.ListUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.bean.ywy.YwyHomeBangBean;
import com.fendenix.yaohs.main_ywy.page_ywhome.view.YwyHBangListView;

public final class BangSpanSizeLookup implements BaseQuickAdapter.SpanSizeLookup {
    public final YwyHBangListView view;

    public BangSpanSizeLookup(YwyHBangListView view) {
        this.view = view;
    }

    @Override
    public final int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        BaseLitsViewGroup ywyHBangListView = this.view;
        // With null or empty data it returns 20, the same number the rank handlers pass when they
        // build title rows.
        return !ListUtils.isNullOrEmpty(ywyHBangListView.getAdapter().getData()) ? ((YwyHomeBangBean) ywyHBangListView.getAdapter().getData().get(i)).getItemSize() : 20;
    }
}
