/*
 * Handles the confirm button of the "switch succeeded" dialog: it broadcasts event 32 and then
 * closes the choose-user activity held by the switch listener that created it.
 */
package com.fendenix.yaohs.main_ywy.page_contxt;

import com.fendenix.yaohs.base.event.MyEvent;
import com.fendenix.yaohs.base.listener.OnAppListener;

public final class ChooseUserFinishListener implements OnAppListener.OnViewChangeListener {

    private final ChooseUserSwitchListener switchListener;

    ChooseUserFinishListener(ChooseUserSwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    @Override
    public void onCallback(int which, Object... data) {
        MyEvent.sendEvent(32);
        switchListener.activityCallback.finish();
    }
}
