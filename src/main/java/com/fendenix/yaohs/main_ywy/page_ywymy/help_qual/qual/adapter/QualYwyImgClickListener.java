/*
 * Handles taps on a qualification image cell. In edit mode, tapping the image starts a media pick
 * and tapping delete clears the stored address. Outside edit mode, tapping the image opens a
 * preview if the cell has an address. It holds the adapter, item and view holder captured at bind
 * time, so it can rebind the row itself.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.help_qual.qual.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import media.PickMediaCallback;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.base.PermissionTools;
import com.fendenix.yaohs.bean.ywy.qual_ywy.PictureYwyItem;
import com.fendenix.yaohs.module.goods.pop.ImageFdPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class QualYwyImgClickListener extends NoDoubleClickListener {
    public final int index;

    public final QualYwyImgAdapter adapter;
    public final PictureYwyItem item;
    public final BaseViewHolder holder;
    public QualYwyImgClickListener(QualYwyImgAdapter qualYwyImgAdapter,PictureYwyItem item, BaseViewHolder holder,int index) {
        this.index=index;
        this.adapter = qualYwyImgAdapter;
        this.item = item;
        this.holder = holder;
    }

    @Override // com.fendenix.yaohs.tools.NoDoubleClickListener
    public final void onNoDoubleClick(View view) {
        // 0: image tapped (pick or preview), otherwise: delete tapped
        switch (index){
            case 0:
                PictureYwyItem pictureYwyItem = this.item;
                if (pictureYwyItem.isEdit) {
                    // The adapter's context must be a FragmentActivity, or this cast throws.
                    PermissionTools.pickMedia((FragmentActivity) this.adapter.getContext(), new PickMediaCallback(this.adapter, 2, this.holder, pictureYwyItem));
                    return;
                } else if (TextUtils.isEmpty(pictureYwyItem.url)) {
                    // A read-only cell with no image ignores the tap.
                    return;
                } else {
                    new ImageFdPop(QualYwyImgAdapter.getAdapterContext(this.adapter), 2, new Object[]{this.item.url}).show();
                    return;
                }
            default:
                if (this.item.isEdit) {
                    // Only url is cleared. A pending bd_url and its upload are left alone, so a
                    // later successful upload sets url again.
                    this.item.url = "";
                    this.adapter.notifyItemChanged(this.holder.getLayoutPosition(), false);
                    return;
                }
                return;
        }

    }
}
