/*
 * Handles taps on the add and delete buttons inside the feedback image grid. It edits the
 * activity's imageList directly, keeping an add-slot entry available while there are fewer than
 * three pictures, and then refreshes the adapter.
 */
package com.fendenix.yaohs.main.page_min.feed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.PermissionTools;
import com.fendenix.yaohs.bean.min_bean.XImgsBean;

import app.listener.MultiListener;

public final class FeedbackImageChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final NewFeedbackActivity activity;

    public FeedbackImageChildClickListener(NewFeedbackActivity activity) {
        this.activity = activity;
    }

    public
    @Override
    final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.re_prop_add:
                // The picked media comes back through the MultiListener built with the activity.
                PermissionTools.pickMedia(activity, new MultiListener(activity, 21));
                break;
            case R.id.re_prop_clear: {
                boolean addImg = true;
                for (int i = 0; i < activity.imageList.size(); i++) {
                    // An entry whose type is true is the add slot, so addImg ends false if one is
                    // already present.
                    if (((XImgsBean) activity.imageList.get(i)).type)
                        addImg = false;
                }
                // The slot is appended before the removal and goes at the end, so position still
                // points at the tapped item. Example: three images and no slot makes size 3, a
                // slot is added to make 4, and removing one leaves two images plus the slot.
                if (activity.imageList.size() <= 3 && addImg) {
                    activity.imageList.add(new XImgsBean(true));
                }
                activity.imageList.remove(position);
                adapter.notifyDataSetChanged();
            }
            break;
        }
    }
}
