package com.fendenix.yaohs.base;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class ViewChangeForwarder implements OnAppListener.OnViewChangeListener
{
    public final int kind;

    public ViewChangeForwarder(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final void onCallback(int arg0, Object[] arg1)
    {
        // Every kind is the no-op default listener (0 BaseBottomDialogFragment, 1
        // BaseCallMultiItemQuickAdapter, 2 BaseCallQuickAdapter); any other value drops the event too.
        switch (this.kind)
        {
            default:
                break;
        }
    }

    @SuppressWarnings("unused")
    private final void forwardEvent(int event, Object[] params)
    {
    }
}
