/*
 * Long-click listener that handles nothing: returning false reports the long press as unconsumed.
 */
package com.fendenix.yaohs.main.page_min.set;

import android.view.View;

public final class EmptyLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View v) {
        return false;
    }
}
