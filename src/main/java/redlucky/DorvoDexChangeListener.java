package redlucky;

import android.animation.ObjectAnimator;
import android.widget.FrameLayout;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main.page_min.red_lucky.pop.RedLuckPop;
import com.fendenix.yaohs.main.page_min.red_lucky.view.DorvoDexView;

import java.util.ArrayList;

/**
 * A falling packet was tapped (code 100): it counts as caught, leaves the layout and bursts where
 * it was.
 */
public final class DorvoDexChangeListener implements OnAppListener.OnViewChangeListener {
    public final RedLuckPop pop;
    public final DorvoDexView view;
    public final ObjectAnimator animator;
    public final FrameLayout layout;

    public DorvoDexChangeListener(RedLuckPop pop, DorvoDexView view, ObjectAnimator animator, FrameLayout layout) {
        this.pop = pop;
        this.view = view;
        this.animator = animator;
        this.layout = layout;
    }

    @Override
    public void onCallback(int code, Object... obj) {
        // Codes other than 100 are ignored.
        if (code != 100) {
            return;
        }
        // The caught list is created on the first catch.
        if (pop.pendingViews == null) {
            pop.pendingViews = new ArrayList<>();
        }
        // The packet is counted before checkFinish runs, so the end of the rain reports it.
        pop.pendingViews.add(view);
        // The position is read before removal; fractions are cut off.
        int[] location = new int[]{(int) view.getX(), (int) view.getY()};
        layout.removeView(view);
        // The burst is in the layout before the fall is cancelled, so the cancel's end does not
        // finish the round while it plays.
        RedLuckPop.showClickAnim(pop, layout, location);
        animator.cancel();
        RedLuckPop.checkFinish(pop);
    }
}
