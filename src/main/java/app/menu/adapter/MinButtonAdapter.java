/*
 * Binds each MenuItem to a button row by setting its icon resource and menuName text. The layout
 * id and the data list both come from the constructor.
 */
package app.menu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.min_bean.MenuItem;

import java.util.List;

public final class MinButtonAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {
    public MinButtonAdapter(int layoutResId, List<MenuItem> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, MenuItem item) {
        helper.setImageResource(R.id.re_min_but_img, item.icon);
        helper.setText(R.id.re_min_but_text, item.menuName);
    }
}
