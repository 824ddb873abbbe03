package adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.min_bean.MinTopBean;

import java.util.List;

/**
 * Order status tabs of the new "mine" page (MinnOrderView): icon, title and a count badge.
 */
public final class OrderAdapter extends BaseQuickAdapter<MinTopBean, BaseViewHolder> {
    /**
     * The layout must contain the re_min_top_img, re_min_top_text and re_min_top_lyout ids that
     * convert looks up.
     */
    public OrderAdapter(int layoutResId, List<MinTopBean> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, MinTopBean item) {
        helper.setImageResource(R.id.re_min_top_img, item.imgName);
        helper.setText(R.id.re_min_top_text, item.title);
        LinearLayout linearLayout = helper.getView(R.id.re_min_top_lyout);
        // The badge is bound to the row once; later binds only refresh the count.
        if (item.qBadgeView.getTargetView() == null) {
            item.qBadgeView.setShowShadow(false);
            item.qBadgeView.bindTarget(linearLayout);
        }
        // The badge lives on the item, not on the holder. The count is set on every bind so a
        // reused row shows this item's current number.
        item.qBadgeView.setBadgeNumber(item.number);
    }
}
