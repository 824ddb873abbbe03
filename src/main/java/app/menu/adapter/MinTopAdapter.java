/*
 * Binds each MinTopBean to a row with an image and a title, and shows its count through a badge
 * view that the bean itself holds.
 */
package app.menu.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.min_bean.MinTopBean;

import java.util.List;

public final class MinTopAdapter extends BaseQuickAdapter<MinTopBean, BaseViewHolder> {
    public MinTopAdapter(int layoutResId, List<MinTopBean> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, MinTopBean item) {
        helper.setImageResource(R.id.re_min_top_img, item.imgName);
        helper.setText(R.id.re_min_top_text, item.title);
        LinearLayout linearLayout = helper.getView(R.id.re_min_top_lyout);
        // The badge is attached to the row layout only the first time the item is bound. Later
        // binds see a target already set and only refresh the number.
        if (item.qBadgeView.getTargetView() == null){
            item.qBadgeView.setShowShadow(false);
            item.qBadgeView.bindTarget(linearLayout);
            item.qBadgeView.setBadgeNumber(item.number);
        }else {
            item.qBadgeView.setBadgeNumber(item.number);
        }
    }
}
