package redlucky;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.FrameLayout;

import com.fendenix.yaohs.main.page_min.red_lucky.pop.RedLuckPop;
import com.fendenix.yaohs.main.page_min.red_lucky.view.DorvoDexView;

/**
 * End of one packet's fall (or of its cancel): the packet leaves the layout and the round may be
 * over.
 */
public final class DropAnimListener extends AnimatorListenerAdapter {
    public final RedLuckPop pop;
    public final FrameLayout layout;
    public final DorvoDexView view;

    public DropAnimListener(RedLuckPop pop, FrameLayout layout, DorvoDexView view) {
        this.pop = pop;
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Removing a view the layout no longer holds does nothing, so a packet already taken off
        // by a tap is harmless here.
        layout.removeView(view);
        // Checked after every packet, so whichever goes last ends the round.
        RedLuckPop.checkFinish(pop);
    }
}
