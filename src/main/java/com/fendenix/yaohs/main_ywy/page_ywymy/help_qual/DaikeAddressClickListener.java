/*
 * Opens the address picker seeded with the current province, city and area ids from the query
 * bean. The result goes to DaikeAddressCallback, which reaches the activity through this
 * listener's public activity field.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.help_qual;

import android.view.View;

import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.dialog.addess.AddressChoiceDiaLog;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class DaikeAddressClickListener extends NoDoubleClickListener {
    public final DaikeActivity activity;
    public DaikeAddressClickListener(DaikeActivity activity) {
        this.activity  =  activity;
    }

    public final void onNoDoubleClick(View view) {
        Object[] objects = new Object[]{activity.queryBean.province, activity.queryBean.city, activity.queryBean.area};
        BaseXPopup baseXPopup = new AddressChoiceDiaLog(activity, 1, objects);
        baseXPopup.setOnViewChangeListener(new DaikeAddressCallback(this));
        baseXPopup.show();
    }
}
