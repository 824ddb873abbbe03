package com.fendenix.yaohs.module.hunt_list;

import android.Manifest;
import android.view.MotionEvent;
import android.view.View;

import com.fendenix.yaohs.base.PermissionTools;
import com.fendenix.yaohs.module.hunt_list.view.HuntLuyinView;

/**
 * Hold-to-talk on the search screen's voice button: pressing starts listening (after the record
 * permission is granted), releasing stops it and hands the heard text to the voice view's listener
 * (HuntVoiceChangeListener), which searches for it.
 */
public final class HuntVoiceTouchListener implements View.OnTouchListener {
    public final HuntNewActivity activity;
    public final int kind;

    public HuntVoiceTouchListener(HuntNewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        HuntLuyinView luyinView = activity.luyinView;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Without the record permission, a press only asks for it, and the user must press
                // again once it is granted.
                if (!PermissionTools.hasPermission(activity, new String[]{Manifest.permission.RECORD_AUDIO})) {
                    PermissionTools.recordAudio(activity, null);
                    return true;
                }
                luyinView.startListening(0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Text is handed over only if the voice view is showing, so a release after the
                // permission prompt does nothing.
                if (luyinView.getVisibility() == View.VISIBLE) {
                    String text = luyinView.getAudioEdtTxt();
                    // Read the text before hiding the view.
                    luyinView.setVis(false);
                    luyinView.getListener().onCallback(100, text);
                }
                return true;
            default:
                // Every event is consumed, so the button never gets a click of its own.
                return true;
        }
    }
}
