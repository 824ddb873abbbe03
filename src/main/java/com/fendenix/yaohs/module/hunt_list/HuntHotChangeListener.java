package com.fendenix.yaohs.module.hunt_list;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.hunt_bean.HuntHintData;

/**
 * Turns a tapped hot word into a hint. objArr[0] must be the Integer type and objArr[1] the name.
 */
public final class HuntHotChangeListener implements OnAppListener.OnViewChangeListener {
    public final HuntNewActivity activity;

    public HuntHotChangeListener(HuntNewActivity huntActivity) {
        this.activity = huntActivity;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        int intValue = (Integer) objArr[0];
        String name = (String) objArr[1];
        HuntHintData huntHintData = new HuntHintData();
        huntHintData.setType(intValue);
        huntHintData.getHuntMsg().setName(name);
        // This local is never read.
        int defaultCode = HuntNewActivity.DEFAULT_CODE;
        activity.onHintChosen(huntHintData);
    }
}
