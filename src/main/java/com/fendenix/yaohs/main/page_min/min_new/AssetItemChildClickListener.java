/*
 * Routes child-view clicks inside the asset grid of MinNewFragment: the recharge control opens
 * RechargeActivity, and the cell layout opens MeansActivity with an index chosen from the tapped
 * item's menuName. Child views with any other id are ignored.
 */
package com.fendenix.yaohs.main.page_min.min_new;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.min_bean.AssetsItem;
import com.fendenix.yaohs.main.page_min.recharge.RechargeActivity;
import com.fendenix.yaohs.module.means.MeansActivity;

public final class AssetItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final MinNewFragment fragment;

    public AssetItemChildClickListener(MinNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        if (view.getId() == R.id.minn_zc_cz) {

            android.support.v4.media.session.UiHelpers.startActivity(fragment.getContext(), RechargeActivity.class);

        } else if (view.getId() == R.id.minn_zc_lyout) {

            // The label is read from fragment.topView's adapter at the clicked position, not from
            // the adapter argument. 余额 maps to 0, 积分 to 2, 优惠券 to 8 and 红包 to 5, and any other
            // label does nothing.
            switch (((AssetsItem) fragment.topView.getZcAdapter().getData().get(position)).menuName) {
                case "余额":
                    MeansActivity.start(fragment.getContext(), 0);
                    break;
                case "积分":
                    MeansActivity.start(fragment.getContext(), 2);
                    break;
                case "优惠券":
                    MeansActivity.start(fragment.getContext(), 8);
                    break;
                case "红包":
                    MeansActivity.start(fragment.getContext(), 5);
                    break;
                default:
                    break;
            }

        }
    }
}
