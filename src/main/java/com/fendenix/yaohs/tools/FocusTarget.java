package com.fendenix.yaohs.tools;

import android.view.View;

/**
 * A view whose focus KeyboardFocusFixer clears when the soft keyboard hides.
 */
public final class FocusTarget {
    /**
     * Final, so a target stays bound to the one view it was built with.
     */
    public final View view;

    public FocusTarget(View view) {
        this.view = view;
    }
}
