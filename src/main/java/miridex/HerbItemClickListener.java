/*
 * Handles taps on child views of goods rows in the herb list. The add view opens a GoodsAddPop and
 * the row layout opens the goods detail page; both are skipped with a toast when the goods id is
 * 0.
 */
package miridex;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.main.page_home.chinese_herb.MiriDexActivity;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;
import com.fendenix.yaohs.tools.item_goods.pop.GoodsAddPop;

import toast.ToastUtils;

public final class HerbItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final MiriDexActivity activity;

    public HerbItemClickListener(MiriDexActivity miriDexActivity) {
        activity = miriDexActivity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The goods is read by position from the activity's rootListView adapter, not from the
        // adapter passed in.
        Goods goods = (Goods) activity.rootListView.getAdapter().getData().get(position);
        switch (view.getId()) {
            case R.id.chr_add: {
                // Goods with id 0 get a toast, and no popup opens.
                if (goods.getId() == 0) {
                    ToastUtils.show("未查询到商品信息");
                    return;
                }
                // The popup gets type 1 and an array of one element holding the bean built from
                // this goods.
                new GoodsAddPop(activity, 1, new Object[]{GoodsAddPop.buildPopBean(goods)}).show();
                break;
            }

            case R.id.chr_lyout: {
                if (goods.getId() == 0) {
                    ToastUtils.show("未查询到商品信息");
                    return;
                }
                GoodsDetailActivity.start(activity, goods.getId());
                break;
            }

        }
    }


}
