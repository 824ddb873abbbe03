/*
 * Posted task that dispatches on kind: 0 updates a fragment's visibility state, 1 has a load tool
 * view check its own visibility, and any other kind starts the skeleton beam, so target must match
 * the kind's cast.
 */
package com.fendenix.yaohs.base;

public final class TargetRunnable implements Runnable
{
    public final int kind;
    public final Object target;

    public TargetRunnable(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run()
    {
        switch (this.kind)
        {
            case 0:
                ((BaseXFragment) target).updateVisibilityState();
                break;
            case 1:
                ((XXLoadToolView) target).checkSelfVisibility();
                break;
            default:
                XXSkeletonView.startSmoothAnimationTask((XXSkeletonView) target);
                break;
        }
    }
}
