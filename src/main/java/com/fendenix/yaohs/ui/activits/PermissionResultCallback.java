/*
 * Receives the result of a permission request for a TransferActivity and, only when permission was
 * granted, downloads the activity's imageUrl as a PNG into the cache. A denial does nothing, and
 * the list of permissions is never read.
 */
package com.fendenix.yaohs.ui.activits;

import com.fendenix.yaohs.base.PermissionTools;
import com.fendenix.yaohs.tools.ShareHelper;

import java.util.List;

public final class PermissionResultCallback implements PermissionTools.OnPermResult {
    public final TransferActivity activity;

    public PermissionResultCallback(TransferActivity transferActivity) {
        activity = transferActivity;
    }

    @Override
    public final void onResult(boolean z, List list) {
        TransferActivity transferActivity = activity;
        if (z) {
            ShareHelper.downloadPngToCache(transferActivity, transferActivity.imageUrl);
        }
    }
}
