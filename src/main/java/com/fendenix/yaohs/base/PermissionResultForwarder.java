/*
 * Bridges a PermissionTools result to the picture library's OnRequestPermissionListener. It
 * reports the stored permission array together with the overall grant flag.
 */
package com.fendenix.yaohs.base;

import com.luck.picture.lib.interfaces.OnRequestPermissionListener;

import java.util.List;

/**
 * 权限结果转发器
 */
public final class PermissionResultForwarder implements PermissionTools.OnPermResult {
    public final OnRequestPermissionListener listener;
    public final String[] permissions;


    public PermissionResultForwarder(OnRequestPermissionListener listener, String[] permissions) {
        this.listener = listener;
        this.permissions = permissions;
    }

    @Override
    public void onResult(boolean allGrant, List<String> deniedList) {
        // With a null listener the result is dropped. The denied list is never forwarded.
        if (listener != null) {
            listener.onCall(permissions, allGrant);
        }
    }
}
