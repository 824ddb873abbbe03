/*
 * Turns view-change codes into navigation from MinNewFragment's context: 101 opens
 * OrderMangerActivity at index 0, 102 opens LishiActivity, and 103 and 104 open CommonListActivity
 * with list types 1 and 2. Any other code is ignored, as are the extra arguments.
 */
package com.fendenix.yaohs.main.page_min.min_new;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main.page_min.lishi_list.LishiActivity;
import com.fendenix.yaohs.module.order.OrderMangerActivity;
import com.fendenix.yaohs.ui.activits.CommonListActivity;

public final class MinNewCallback implements OnAppListener.OnViewChangeListener {

    public final MinNewFragment fragment;

    public MinNewCallback(MinNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int viewChangeType, Object... obj) {
        switch (viewChangeType) {
            case 103:
                // Both list launches pass true as the last argument and differ only in the list
                // type.
                CommonListActivity.launch(fragment.getContext(), 1, true);
                break;
            case 104:
                CommonListActivity.launch(fragment.getContext(), 2, true);
                break;
            case 101: // 订单全部
                OrderMangerActivity.start(fragment.getContext(), 0);
                break;
            case 102: //历史订单
                android.support.v4.media.session.UiHelpers.startActivity(fragment.getContext(), LishiActivity.class);
                break;
            default:
                break;
        }
    }
}
