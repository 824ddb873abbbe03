/*
 * Static helpers that start property animations on a view: an endless spin around the Y axis, and
 * alpha fades in and out that each last 250 ms.
 */
package live;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.fendenix.yaohs.base.listener.OnAppListener;

public abstract class ViewAnimations {
    
    
    public static ObjectAnimator startRotation(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotationY", new float[]{0.0F, 360.0F});
        animator.setRepeatCount(2);
        // A repeat count of -1 repeats forever, so the returned animator is the caller's only
        // handle to stop it; each full turn takes one second at constant speed.
        animator.setRepeatCount(-1);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration((long) 1000);
        animator.start();
        return animator;
    }
    
    public static void fadeOut(View view, OnAppListener.OnViewChangeListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{1f, 0f});
        animator.setDuration(250);
        animator.start();
        animator.addListener(new HideOnAnimationEnd(view, listener));
    }
    
    /**
     * Only alpha changes here, so a view that fadeOut left GONE stays hidden until its visibility
     * is set again.
     */
    public static void fadeIn(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0f, 1f});
        animator.setDuration(250);
        animator.start();
    }
    
}
