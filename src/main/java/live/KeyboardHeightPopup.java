/*
 * Measures the soft keyboard height with an invisible popup that has zero width and full height
 * and resizes with the keyboard. Its visible frame is read on every layout pass, and the result
 * goes to the listener field if one is set.
 */
package live;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.fendenix.yaohs.main.page_home.live.hv_play.video_zb.BaseLiveActivity;

public final class KeyboardHeightPopup extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View contentView;
    
    public final BaseLiveActivity activity;
    public int maxBottom = 0;
    
    public KeyboardHeightListener listener;
    
    public KeyboardHeightPopup(BaseLiveActivity activity) {
        super(activity);
        this.activity = activity;
        contentView = new View(this.activity);
        setContentView(contentView);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        setBackgroundDrawable(new ColorDrawable(0));
        
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // ADJUST_RESIZE and INPUT_METHOD_NEEDED let the popup window shrink when the keyboard
        // opens, which moves the frame bottom that onGlobalLayout reads.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(INPUT_METHOD_NEEDED);
    
    }
    
    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        int bottom = rect.bottom;
        // The largest bottom seen so far is taken as the frame without a keyboard
        if (bottom > maxBottom) {
            maxBottom = bottom;
        }
        // For example, a maxBottom of 1920 and a bottom of 1200 give 720; with the keyboard closed
        // the result is 0.
        int keyboardHeight = maxBottom - bottom;
        if (listener != null) {
            listener.onHeightChanged(keyboardHeight);
        }
    }
}
