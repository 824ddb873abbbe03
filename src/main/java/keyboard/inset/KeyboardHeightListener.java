/*
 * Moves a target view up while the keyboard animates so its bottom stays above the keyboard, by
 * setting translationY on each frame. updateKeyboardTop measures the gap between the target's
 * resting bottom and the root view's bottom. It runs from a post in the constructor and again at
 * each IME animation start. onProgress shifts the view by however much the keyboard height, less
 * the navigation bar in some cases, exceeds that gap. When a state listener is set, each frame
 * also toggles the LiveEdtLanView held by that listener.
 */
package keyboard.inset;

import app.listener.MultiListener;

import android.content.res.Configuration;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.main.page_home.live_2026.view.LiveEdtLanView;

import java.util.List;

public final class KeyboardHeightListener extends WindowInsetsAnimationCompat.Callback {

    public final View target;
    public final int offset = 0;
    public boolean keyboardVisible = false;

    /**
     * Stays -1 until measured; onProgress does nothing while it is -1.
     */
    public int keyboardTop = -1;
    public KeyboardStateListener listener;

    public KeyboardHeightListener(View target) {
        // DISPATCH_MODE_STOP keeps these animation callbacks from reaching the target's children.
        super(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP);

        this.target = target;

        if (target != null) {
            // Deferred to a later main-thread pass rather than measured during construction.
            target.post(() -> updateKeyboardTop());
        }
    }

    @Override
    public void onEnd(@NonNull WindowInsetsAnimationCompat animation) {
        if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
            // Cleared at the end of any IME animation, including a showing one, so later frames
            // are ignored until the next onPrepare.
            keyboardVisible = false;
        }
    }

    @Override
    public void onPrepare(@NonNull WindowInsetsAnimationCompat animation) {
        if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
            keyboardVisible = true;

            // Measured again at each start because the target may have moved since the last
            // measurement.
            updateKeyboardTop();
        }
    }

    @NonNull
    @Override
    public WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat insets,
                                         @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {
        final View target = this.target;
        if (target == null
                || !keyboardVisible
                || keyboardTop == -1) {
            return insets;
        }

        int keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        int navHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;

        LogUtils.e("keyboardHeight: " + keyboardHeight);
        LogUtils.e("navHeight: " + navHeight);

        final boolean showNavigationBar = insets.isVisible(WindowInsetsCompat.Type.navigationBars());
        // The navigation bar height is taken off unless it is shown in portrait (or has no height)
        boolean subtractNavHeight = !showNavigationBar
                || (target.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                && navHeight > 0);

        if (keyboardHeight > 0 && subtractNavHeight) {
            // For example, IME 900 and nav 126 give 774; the max keeps the result from going
            // negative.
            keyboardHeight = Math.max(0, keyboardHeight - navHeight);
        }

        int translation = 0;
        // For example, a gap of 300 and a keyboard of 774 give -474, moving the view up 474
        // pixels; once the keyboard fits in the gap, the translation returns to 0.
        if (keyboardHeight > keyboardTop) {
            translation = -(keyboardHeight - keyboardTop) - offset;
        }

        float currentTranslation = target.getTranslationY();
        if (currentTranslation != translation) {
            target.setTranslationY(translation);
        }

        if (listener != null) {
            boolean visible = keyboardHeight > 0;

            // The listener must be a MultiListener whose target is a LiveEdtLanView, or these
            // casts fail.
            LiveEdtLanView.animateToggle((LiveEdtLanView) ((MultiListener) listener).target, visible);
        }

        return insets;
    }

    // Space between the bottom of the target view and the bottom of the window
    public void updateKeyboardTop() {
        final View target = this.target;
        if (target == null) return;

        int[] location = new int[2];
        target.getLocationInWindow(location);

        // Subtracting a negative translation adds it back, so the measurement uses the resting
        // position even while the view is shifted.
        int bottom = location[1] + target.getHeight() - (int) target.getTranslationY();

        View rootView = target.getRootView();
        if (rootView != null) {
            keyboardTop = rootView.getHeight() - bottom;
        }
    }

    public void setOnKeyboardStateChangeListener(KeyboardStateListener listener) {
        this.listener = listener;
    }
}
