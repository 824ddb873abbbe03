/*
 * Click listener whose target depends on type: type 2 expects a CaptureActivity and closes it, and
 * any other type expects a CaptureResultCallback, re-enabling preview and decoding on its activity
 * before calling resetPreviewAndDecode. A target of the wrong class for its type throws a
 * ClassCastException on click.
 */
package com.fendenix.yaohs.module.qr;

import android.view.View;

public final class ClickRouter  implements View.OnClickListener
{
    public final int type;
    public final Object target;

    public ClickRouter( Object target, int type )
    {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick( View v )
    {
        if( 2 == this.type )
        {
            ((CaptureActivity)this.target).finish();
        }
        else
        {
            CaptureResultCallback captureResultCallback = (CaptureResultCallback) this.target;
            if( 0 == this.type )
            {
                captureResultCallback.captureActivity.previewEnabled = true;
                captureResultCallback.captureActivity.decodeEnabled = true;
            }
            else
            {
                captureResultCallback.captureActivity.previewEnabled = true;
                captureResultCallback.captureActivity.decodeEnabled = true;
            }
            captureResultCallback.captureActivity.resetPreviewAndDecode();
        }
    }
}
