/*
 * Receives the camera permission outcome: when every requested permission is granted it posts a
 * ResetPreviewTask to the preview view so the camera opens, otherwise it closes the scanner
 * screen.
 */
package com.fendenix.yaohs.module.qr;

import com.fendenix.yaohs.base.PermissionTools;

import java.util.List;

public final class CameraPermissionCallback implements com.fendenix.yaohs.base.PermissionTools.OnPermResult
{
    public final CaptureActivity activity;

    public CameraPermissionCallback( CaptureActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onResult( boolean isAllGranted, List<String> denied )
    {
        if( isAllGranted )
        {
            this.activity.previewView.post( new ResetPreviewTask( activity ) );
        }
        else
        {
            activity.finish();
        }
    }
}
