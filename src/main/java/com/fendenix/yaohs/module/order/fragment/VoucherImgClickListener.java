/*
 * Handles taps in the voucher image grid of VoucherImgActivity. The add button and the image
 * itself both open the media picker. The clear button empties the picked images and calls
 * submitTransfer with an empty string for the activity's order.
 */
package com.fendenix.yaohs.module.order.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.PermissionTools;
import com.fendenix.yaohs.bean.mod_bean.UpImgsBean;
import com.fendenix.yaohs.module.columncx.FrameCallbackAdapter;

public final class VoucherImgClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final VoucherImgActivity activity;

    public VoucherImgClickListener(VoucherImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.re_prop_add:
            case R.id.re_prop_img_lyout:
                PermissionTools.pickMedia(activity, new FrameCallbackAdapter(activity, 4));
                break;
            case R.id.re_prop_clear:
                /*清除凭证图片*/
                activity.images.clear();
                // One new UpImgsBean is put back so the list keeps one entry. If its path is
                // unset, VoucherActionListener's check on the first entry then shows the
                // pick-a-picture tip.
                activity.images.add(new UpImgsBean());
                activity.showLoadingView();
                VoucherImgActivity.submitTransfer(activity, "", activity.orderId);
                break;
        }
    }
}
