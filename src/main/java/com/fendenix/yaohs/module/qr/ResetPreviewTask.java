/*
 * Calls resetPreviewAndDecode; it is posted to the preview view so the camera restart runs on that
 * view's thread.
 */
package com.fendenix.yaohs.module.qr;

public final class ResetPreviewTask implements Runnable
{
    public final CaptureActivity activity;

    public ResetPreviewTask( CaptureActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        this.activity.resetPreviewAndDecode();
    }
}
