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
    public final Object target;


    public CallbackDispatcher(Object target) {
        this.target = target;
    }
    @Override
    public void onResult(boolean allGrant, List<String> deniedList) {
        XXImgSelectView$1.dispatchChildCallback((XXImgSelectView$1) target, allGrant, deniedList);
    }

    @Override
    public void onResult(boolean allGrant, List grantedList, List deniedList) {
        PermissionTools.deliverResult((PermissionTools.OnPermResult) target, allGrant, grantedList, deniedList);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return XXImmersionBar.onApplyWindowInsets((XXImmersionBar) target, v, insets);
    }

    @Override
    public void onLoadData(int like) {
        ((BaseListXFragment) target).requestData(like);
    }
}
