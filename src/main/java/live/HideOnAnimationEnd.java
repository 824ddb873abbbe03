/*
 * Animator listener that sets a view to GONE when its animation ends and then notifies a callback,
 * so a fade-out finishes with the view out of layout.
 */
package live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class HideOnAnimationEnd extends AnimatorListenerAdapter {
    public final View view;
    public final OnAppListener.OnViewChangeListener listener;
    
    public HideOnAnimationEnd(View view, OnAppListener.OnViewChangeListener listener) {
        this.view = view;
        this.listener = listener;
    }
    
    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.setVisibility(View.GONE);
        // Runs after the view is hidden, so the callback already sees it GONE; 0 is the only value
        // this class sends.
        listener.onCallback(0);
    }
}
