/*
 * Deferred show or hide for a load view: kind 0 calls showNow and every other kind calls hideNow,
 * so one class serves both posted requests.
 */
package com.fendenix.yaohs.base;

public final class LoadViewRunnable implements Runnable
{
    public final BaseLoadView view;
    public final int kind;


    public LoadViewRunnable(BaseLoadView view, int kind)
    {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run()
    {
        switch (this.kind)
        {
            case 0:
                view.showNow();
                break;
            default:
                view.hideNow();
                break;
        }
    }
}
