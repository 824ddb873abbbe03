package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.min_bean.MenuItem;

import java.util.List;

/**
 * Tool grid of the new "mine" page (MinnToolsView): each row shows the item's icon and name.
 */
public final class ToolsAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {
    public ToolsAdapter(int layoutResId, List<MenuItem> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, MenuItem item) {
        // The icon is a drawable resource id held by the item, and the name is shown as given.
        helper.setImageResource(R.id.re_min_but_img, item.icon);
        helper.setText(R.id.re_min_but_text, item.menuName);
    }
}
