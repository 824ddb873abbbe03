/*
 * Takes text from the voice view. When the text is non-empty it runs a HuntVoiceSearchTask 250
 * milliseconds later on a Handler bound to the calling thread's looper, and null or empty text is
 * dropped.
 */
package com.fendenix.yaohs.module.hunt_list;

import android.os.Handler;
import android.text.TextUtils;


import com.fendenix.yaohs.base.listener.OnAppListener;

public final class HuntVoiceChangeListener implements OnAppListener.OnViewChangeListener {
    public final HuntNewActivity activity;

    public HuntVoiceChangeListener(HuntNewActivity huntActivity) {
        this.activity = huntActivity;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        String result = (String) objArr[0];
        if (!TextUtils.isEmpty(result)) {
            new Handler().postDelayed(new HuntVoiceSearchTask(this, 2, result), 250L);
        }
    }
}
