/*
 * Lets a composite view cover itself while it loads: both methods get the overlay for this view
 * from XXLoadingOverlay.with(this), and show or hide it. Layout inflation and init order stay
 * those of BaseXViewGroup.
 */
package com.fendenix.yaohs.base;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 组合视图 with a loading overlay over its own content.
 */
public abstract class BaseXViewLoadingGroup extends BaseXViewGroup {

    public BaseXViewLoadingGroup(Context context) {
        super(context);
    }

    public BaseXViewLoadingGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseXViewLoadingGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showViewLoading() {
        XXLoadingOverlay.with(this).show();
    }

    public void hideViewLoading() {
        XXLoadingOverlay.with(this).hide();
    }
}
