/*
 * Opens the goods detail page for the stored HomeXGoods on a filtered click, using the adapter's
 * Context. It does so only when the login check returns false.
 */
package app.home2;

import android.view.View;

import app.adapter.MultiItemAdapter;
import com.fendenix.yaohs.bean.home_bean.HomeXGoods;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class GoodsClickHandler extends NoDoubleClickListener {
    public final int type;
    public final MultiItemAdapter adapter;
    public final HomeXGoods goods;

    public GoodsClickHandler(MultiItemAdapter adapter,
                             HomeXGoods goods,
                             int type) {

        this.type = type;
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // Both branches run the same code, so the type value does not change the result.
        switch (type) {
            case 0:
                if (!CommonUtils.checkLoginOrRedirect(adapter.getContext())) {
                    GoodsDetailActivity.start(adapter.getContext(), goods.id);
                }
                break;

            default:
                if (!CommonUtils.checkLoginOrRedirect(adapter.getContext())) {
                    GoodsDetailActivity.start(adapter.getContext(), goods.id);
                }
                break;
        }
    }
}
