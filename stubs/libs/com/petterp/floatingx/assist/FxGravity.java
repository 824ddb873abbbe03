// Stand-in for the FloatingX library: where the floating view sits on the screen.
package com.petterp.floatingx.assist;

import android.view.Gravity;

public enum FxGravity {
    LEFT_OR_CENTER(Gravity.START | Gravity.CENTER_VERTICAL);

    private final int layoutGravity;

    FxGravity(int layoutGravity) {
        this.layoutGravity = layoutGravity;
    }

    /** The gravity the view gets in the activity's content frame. */
    public int getLayoutGravity() {
        return layoutGravity;
    }
}
