/*
 * Callback interface that receives an AppBarLayout and its new integer offset through its single
 * method.
 */
package appbar;

import com.google.android.material.appbar.AppBarLayout;

public interface OffsetChangedListener {
    void onOffsetChanged(AppBarLayout layout, int offset);
}
