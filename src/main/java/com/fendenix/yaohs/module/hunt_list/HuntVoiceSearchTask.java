package com.fendenix.yaohs.module.hunt_list;

/**
 * Searches for the text heard by voice: puts it in the search box and runs the search as the
 * search button does (HuntSearchChangeListener code 100).
 */
public final class HuntVoiceSearchTask implements Runnable {
    public final HuntVoiceChangeListener listener;
    public final int kind;
    public final String text;

    public HuntVoiceSearchTask(HuntVoiceChangeListener listener, int kind, String text) {
        this.listener = listener;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public void run() {
        HuntNewActivity activity = listener.activity;
        // Posted work may run after the screen closed; in that case nothing is searched.
        if (activity.isFinishing()) {
            return;
        }
        // The text goes into the box first, because the search runs from the box.
        activity.searchView.setEdt(text);
        new HuntSearchChangeListener(activity).onCallback(100);
    }
}
