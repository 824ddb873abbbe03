/*
 * Binds each AssetsItem to a list row. It writes menuName and value into the two text views and
 * toggles min_zc_view by the row's layout position, so the result depends on row order, not on the
 * item.
 */
package app.menu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.min_bean.AssetsItem;

import java.util.List;

public final class AssetsAdapter extends BaseQuickAdapter<AssetsItem, BaseViewHolder> {
    public AssetsAdapter(int layoutResId, List<AssetsItem> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, AssetsItem item) {
        // 第一项隐藏min_zc_view，其余项显示
        helper.setGone(R.id.min_zc_view, helper.getLayoutPosition() != 0);
        helper.setText(R.id.min_zc_name, item.menuName);
        helper.setText(R.id.min_zc_msg, item.value);
    }
}
