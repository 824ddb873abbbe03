/*
 * Handles child-view taps in the voucher grid. The add tile starts media picking. The clear button
 * removes one entry and may append an XImgsBean(true) entry first. The image tile opens a preview.
 * Add and clear do nothing in view mode, while preview works in both modes.
 */
package com.fendenix.yaohs.module.order.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.PermissionTools;
import com.fendenix.yaohs.bean.min_bean.XImgsBean;
import com.fendenix.yaohs.module.columncx.FrameCallbackAdapter;
import com.fendenix.yaohs.module.goods.pop.ImageFdPop;

public final class UpVoucherItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final UpVoncherActivity activity;

    public UpVoucherItemClickListener(UpVoncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        int id = view.getId();
        UpVoncherActivity a = activity;

        if (id == R.id.re_prop_add) {

            if(a.isViewMode) return;

            // Permission handling and picking are delegated to PermissionTools. Picked media come
            // back through a FrameCallbackAdapter bound to the activity.
            PermissionTools.pickMedia(a, new FrameCallbackAdapter(a, 5));
        } else if (id == R.id.re_prop_clear) {

            if(a.isViewMode) return;

            // Appends a new XImgsBean(true) entry only if no entry has type set and the list holds
            // three or fewer entries. Example: three images, no add entry; the entry is appended,
            // the tapped image is removed, and two images plus the add entry remain.
            boolean isShowAdd = true;
            for (int i = 0; i < a.imageList.size(); i++) {
                if (((XImgsBean) a.imageList.get(i)).type) {
                    isShowAdd = false;
                }
            }
            if (a.imageList.size() <= 3 && isShowAdd) {
                a.imageList.add(new XImgsBean(true));
            }
            // The append goes to the end, so position still points at the tapped entry when it is
            // removed.
            a.imageList.remove(position);
            a.imageAdapter.notifyDataSetChanged();
        } else if (id == R.id.re_prop_img_lyout) {
            // Previews the tapped entry's imgPath through ImageFdPop.
            new ImageFdPop(a, 2, new Object[]{((XImgsBean) a.imageList.get(position)).imgPath})
                    .show();
        }
    }
}
