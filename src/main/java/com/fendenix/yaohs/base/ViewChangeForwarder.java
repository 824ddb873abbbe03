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
        // kind selects the target class; any value other than 0, 1 or 2 drops the event.
        switch (this.kind)
        {
            case 0:
                BaseBottomDialogFragment.dispatchCallback(arg0, arg1);
                break;
            case 1:
                BaseCallMultiItemQuickAdapter.dispatchCallback(arg0, arg1);
                break;
            case 2:
                // kind 2 goes to a callback that takes no action.
                BaseCallQuickAdapter.noOpCallback(arg0, arg1);
                break;
        }
    }

    @SuppressWarnings("unused")
    private final void forwardEvent(int event, Object[] params)
    {
    }
}
