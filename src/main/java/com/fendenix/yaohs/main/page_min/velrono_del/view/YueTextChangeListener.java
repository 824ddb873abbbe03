/*
 * Writes the month chosen in the picker into the search view's yueText, where getYueString reads
 * it on the next submit.
 */
package com.fendenix.yaohs.main.page_min.velrono_del.view;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class YueTextChangeListener implements OnAppListener.OnViewChangeListener {
    public final YuePickerClickListener owner;

    public YueTextChangeListener(YuePickerClickListener o){
        owner = o;
    }

    @Override
    public final void onCallback(int type, Object... data) {
        // Expects data[1] to be a CharSequence. A callback with fewer than two items, or with
        // another type there, throws.
        owner.searchView.yueText.setText((CharSequence) data[1]);
    }
}
