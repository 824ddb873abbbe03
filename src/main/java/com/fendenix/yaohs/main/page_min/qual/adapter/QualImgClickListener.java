/*
 * Handles clicks for two adapters, with the action number choosing the behaviour and deciding how
 * data and adapter are cast. Action 0 picks a picture in edit mode, or else previews the uploaded
 * one. Action 1 empties the cell and redraws it. Every other action is a single-choice selection
 * in QsTitleAdapter that also refreshes its activity's delivery view. Debouncing comes from
 * NoDoubleClickListener.
 */
package com.fendenix.yaohs.main.page_min.qual.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import media.PickMediaCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.base.PermissionTools;
import com.fendenix.yaohs.bean.min_bean.qual.PictureItem;
import com.fendenix.yaohs.bean.mod_bean.ExpQsItem;
import com.fendenix.yaohs.module.goods.pop.ImageFdPop;
import com.fendenix.yaohs.module.order.express.qs_express.QsTitleAdapter;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class QualImgClickListener extends NoDoubleClickListener {
    public final int action;
    public final BaseQuickAdapter adapter;
    public final BaseViewHolder holder;
    /**
     * Typed Object because it is a PictureItem for actions 0 and 1 and an ExpQsItem for any other
     * action. The adapter must match that type, or the casts throw.
     */
    public final Object data;

    public QualImgClickListener(BaseQuickAdapter adapter, Object data, BaseViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (action) {
            case 0: {
                PictureItem pictureItem = (PictureItem) data;
                if (pictureItem.isEdit) {
                    // The chosen media goes to PickMediaCallback together with the adapter, holder
                    // and item, so the result can fill this cell.
                    PermissionTools.pickMedia((FragmentActivity) ((QualImgAdapter) adapter).getContext(), new PickMediaCallback((QualImgAdapter) adapter, 1, holder, pictureItem));
                } else {
                    // In view mode the preview opens only when there is an uploaded URL. A tap on
                    // an empty cell does nothing.
                    if (!TextUtils.isEmpty(pictureItem.url)) {
                        new ImageFdPop(((QualImgAdapter) adapter).getContext(), 2, pictureItem.url).show();
                    }
                }
                break;
            }
            case 1: {
                PictureItem pictureItem = (PictureItem) data;
                if (pictureItem.isEdit) {
                    // Clearing both fields makes the rebind show the add placeholder and hide the
                    // delete button and loader. QualImgAdapter's upload callback also checks
                    // bd_url, so a late upload result is then ignored.
                    pictureItem.url = "";
                    pictureItem.bd_url = "";
                    ((QualImgAdapter) adapter).notifyItemChanged(holder.getLayoutPosition(), false);
                }
                break;
            }
            // Single selection: all items are cleared and the tapped one is marked. Its delivery
            // info and log list are then pushed to the activity. Tapping the item that is already
            // selected does nothing.
            default: {
                ExpQsItem expQsItem = (ExpQsItem) data;
                if (!expQsItem.isClick) {
                    for (int i1 = 0; i1 < ((QsTitleAdapter) adapter).items.size(); i1++) {
                        ((ExpQsItem) ((QsTitleAdapter) adapter).items.get(i1)).isClick = false;
                    }
                    ((ExpQsItem) ((QsTitleAdapter) adapter).items.get(holder.getLayoutPosition())).isClick = true;
                    ((QsTitleAdapter) adapter).activity.showDeliveryInfo((ExpQsItem) ((QsTitleAdapter) adapter).items.get(holder.getLayoutPosition()));
                    ((QsTitleAdapter) adapter).activity.expListView.setList(((ExpQsItem) ((QsTitleAdapter) adapter).items.get(holder.getLayoutPosition())).log);
                    ((QsTitleAdapter) adapter).notifyDataSetChanged();
                }
                break;
            }
        }
    }
}
