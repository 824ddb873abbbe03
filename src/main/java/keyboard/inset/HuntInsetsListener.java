/*
 * Follows the keyboard (IME) animation on the hunt page and, on each frame, stores in
 * HuntNewActivity.counter the screen height minus the keyboard height above the system bars, plus
 * 50dp. onPrepare sets hasInsets when an IME animation starts. While the flag is set,
 * onApplyWindowInsets stores the view and its insets but returns CONSUMED. onEnd clears the flag
 * and re-dispatches the stored insets to that view. The same object must be registered both as the
 * insets listener and as the animation callback for this hand-off to work.
 */
package keyboard.inset;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.fendenix.yaohs.module.hunt_list.HuntNewActivity;
import com.fendenix.yaohs.tools.ActivityCallback;
import com.fendenix.yaohs.tools.DensityUtils;

import java.util.List;

public final class HuntInsetsListener extends WindowInsetsAnimationCompat.Callback
        implements OnApplyWindowInsetsListener {

    public final ActivityCallback host;

    public View view;
    /**
     * Latest insets seen by onApplyWindowInsets, replayed in onEnd.
     */
    public WindowInsetsCompat lastInsets;
    /**
     * True from the start of an IME animation until its end.
     */
    public boolean hasInsets = false;

    public HuntInsetsListener(ActivityCallback host) {
        // CONTINUE_ON_SUBTREE lets child views also receive the animation callbacks.
        super(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE);

        this.host = host;
    }

    @Override
    public void onEnd(@NonNull WindowInsetsAnimationCompat animation) {
        // Nothing was held back unless an IME animation was prepared.
        if (!hasInsets) return;

        if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
            hasInsets = false;

            // Re-apply the insets that were held back while the keyboard animated
            if (lastInsets != null) {
                ViewCompat.dispatchApplyWindowInsets(view, lastInsets);
            }
        }
    }

    @Override
    public void onPrepare(@NonNull WindowInsetsAnimationCompat animation) {
        if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
            hasInsets = true;
        }
    }

    @NonNull
    @Override
    public WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat insets,
                                         @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {
        if (hasInsets) {
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
            Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

            Insets insets_ = Insets.of(
                    imeInsets.left - systemBarInsets.left,
                    imeInsets.top - systemBarInsets.top,
                    imeInsets.right - systemBarInsets.right,
                    imeInsets.bottom - systemBarInsets.bottom
            );
            // Each side is clamped at zero. For example, an IME bottom of 800 with a 120 bar gives
            // 680, and a hidden keyboard gives 0 minus 120, which becomes 0.
            Insets calculatedInsets = Insets.max(insets_, Insets.NONE);

            // host.activity must be a HuntNewActivity or this cast fails.
            HuntNewActivity activity = (HuntNewActivity) host.activity;

            int counter = DensityUtils.getScreenHeight(activity) - calculatedInsets.bottom;

            // For example, a 2400-pixel screen and a 680 keyboard give 1720 plus 50dp converted to
            // pixels.
            activity.counter = counter + DensityUtils.dp2px(50.0F);
        }

        return insets;
    }

    @Override
    public @NonNull WindowInsetsCompat onApplyWindowInsets(@NonNull View view,
                                                           @NonNull WindowInsetsCompat insets) {
        this.view = view;
        this.lastInsets = insets;

        // While the keyboard animates, returning CONSUMED stops child views from receiving these
        // insets, which are re-dispatched after the keyboard animation ends.
        return hasInsets ? WindowInsetsCompat.CONSUMED : insets;
    }
}
