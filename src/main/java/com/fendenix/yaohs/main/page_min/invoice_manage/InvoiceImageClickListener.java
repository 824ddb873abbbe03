/*
 * Handles child clicks in the invoice image grid, which keeps its single image in the first entry
 * of the activity's image list. The add button starts media picking, the clear button resets the
 * list to one placeholder, and tapping the image opens a preview popup.
 */
package com.fendenix.yaohs.main.page_min.invoice_manage;

import android.text.TextUtils;
import android.view.View;

import app.listener.MultiListener;

import app.util.ListUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.PermissionTools;
import com.fendenix.yaohs.bean.min_bean.XImgsBean;
import com.fendenix.yaohs.module.goods.pop.ImageFdPop;

public final class InvoiceImageClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final InvoiceEditActivity activity;

    public InvoiceImageClickListener(InvoiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.re_prop_add://添加图片
                // The picked media is reported to a MultiListener created with code 22 for this
                // activity.
                PermissionTools.pickMedia(activity,new MultiListener(activity,22));
                break;
            case R.id.re_prop_clear://清空图片
                // Clearing then adding a placeholder keeps exactly one entry, so code elsewhere
                // that reads get(0) still finds an element.
                activity.imgList.clear();
                activity.imgList.add(new XImgsBean(true));
                activity.imgsAdapter.notifyDataSetChanged();
                break;
            case R.id.re_prop_img_lyout://查看图片方法
                // The preview opens only when a first entry exists and its path is non-empty;
                // otherwise the tap does nothing.
                if (!ListUtils.isEmpty(activity.imgList) && !TextUtils.isEmpty(activity.imgList.get(0).imgPath)) {
                    new ImageFdPop(activity, 2,activity.imgList.get(0).imgPath).show();
                }
                break;
        }
    }
}
