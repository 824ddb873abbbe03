/*
 * Binds each MenuItem to a row by showing its icon resource and menuName. The row layout comes
 * from the id passed to the constructor, and the data list goes to BaseQuickAdapter unchanged.
 */
package app.menu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.min_bean.MenuItem;

import java.util.List;

public final class CenterTopAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {
    public CenterTopAdapter(int layoutResId, List<MenuItem> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, MenuItem item) {
        helper.setImageResource(R.id.re_cen_top_img, item.icon);
        helper.setText(R.id.re_cen_top_text, item.menuName);
    }
}
