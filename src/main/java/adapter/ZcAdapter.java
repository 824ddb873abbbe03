package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.min_bean.AssetsItem;

import java.util.List;

/**
 * Asset grid of the new "mine" page (MinnTopView): name and value of each asset; the row and its
 * recharge button report clicks (AssetItemChildClickListener).
 */
public final class ZcAdapter extends BaseQuickAdapter<AssetsItem, BaseViewHolder> {
    public ZcAdapter(int layoutResId, List<AssetsItem> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, AssetsItem item) {
        helper.setText(R.id.min_zc_name, item.menuName);
        helper.setText(R.id.min_zc_msg, item.value);
        // The recharge button and the whole row both report through the adapter's child click
        // listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.minn_zc_cz, R.id.minn_zc_lyout);
    }
}
