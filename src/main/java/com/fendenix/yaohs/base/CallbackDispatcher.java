/*
 * Adapts four callback interfaces onto one target object so a single instance can serve as a
 * permission, window-insets, list-loading or PermissionX callback. Each method casts the stored
 * target to the type that interface expects, so the target must match whichever interface the
 * dispatcher is handed out as.
 */
package com.fendenix.yaohs.base;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

public final class CallbackDispatcher
        implements PermissionTools.OnPermResult,
                   OnApplyWindowInsetsListener,
                   XXRootListView.OnHttpDataListener,
                   RequestCallback {
    /**
     * Receiver of every callback; a wrong runtime type surfaces as a ClassCastException on first
     * call.
     */
    public final Object target;


    public CallbackDispatcher(Object target) {
        this.target = target;
    }
    @Override
    public void onResult(boolean allGrant, List<String> deniedList) {
        // The image picker's permission answer: a grant opens the gallery.
        if (allGrant) {
            ((XXImgSelectView) target).openGallery();
        }
    }

    @Override
    public void onResult(boolean allGrant, List grantedList, List deniedList) {
        // PermissionX's answer arrives here and is passed on to the target through
        // PermissionTools.deliver, with both lists.
        PermissionTools.deliver((PermissionTools.OnPermResult) target, allGrant, grantedList, deniedList);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return ((XXImmersionBar) target).applyInsets(v, insets);
    }

    @Override
    public void onLoadData(int like) {
        ((BaseListXFragment) target).requestData(like);
    }
}
