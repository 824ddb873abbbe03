/*
 * Receives a selection callback and copies it into Register2Activity: the three labels are joined
 * with spaces into infoText, and the three Integer ids are stored both in the separate id fields
 * and in selectedIds.
 */
package com.fendenix.yaohs.main.page_afront.register;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class Register2ViewChangeListener implements OnAppListener.OnViewChangeListener {
    public final Register2Activity activity;

    public Register2ViewChangeListener(Register2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int type, Object... objs) {
        final Register2Activity activity = this.activity;
        // objs[0..2] 为显示文字，objs[3..5] 为对应的 id
        activity.infoText.setText(objs[0] + " " + objs[1] + " " + objs[2]);
        activity.firstId = (Integer) objs[3];
        activity.secondId = (Integer) objs[4];
        activity.thirdId = (Integer) objs[5];
        // Cleared first so that after each callback the list holds only the latest three ids.
        activity.selectedIds.clear();
        activity.selectedIds.add((Integer) objs[3]);
        activity.selectedIds.add((Integer) objs[4]);
        activity.selectedIds.add((Integer) objs[5]);
    }
}
