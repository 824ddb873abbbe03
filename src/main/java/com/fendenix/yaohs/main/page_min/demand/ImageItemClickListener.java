/*
 * Handles taps inside the image grid items. The add icon opens the media picker through
 * PermissionTools with a MultiListener tagged 19. The clear icon removes the tapped image, first
 * putting an add-button item back if none is left, then refreshes the adapter.
 */
package com.fendenix.yaohs.main.page_min.demand;

import app.listener.MultiListener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.PermissionTools;
import com.fendenix.yaohs.bean.min_bean.XImgsBean;

/**
 * 图片
 */
public final class ImageItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final DemandAddActivity activity;

    public ImageItemClickListener(DemandAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final DemandAddActivity a = activity;
        switch (view.getId()) {
            case R.id.re_prop_add:
                PermissionTools.pickMedia(activity, new MultiListener(a, 19));
                break;
            case R.id.re_prop_clear:
                // The scan finds whether an add-button item (type true) is present; it is dropped
                // once three images are held.
                boolean noAddIcon = true;
                for (int i = 0; i < a.imageItems.size(); i++) {
                    if (((XImgsBean) a.imageItems.get(i)).type) noAddIcon = false;
                }
                // Example: three images and no add item gives size 3, so an add item is appended,
                // making four. Removing the tapped image then leaves two images and the add item.
                // The new item goes at the end, so position still points at the tapped item.
                if (a.imageItems.size() <= 3 && noAddIcon) a.imageItems.add(new XImgsBean(true));
                a.imageItems.remove(position);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
