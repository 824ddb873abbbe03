package redlucky;

import android.view.View;

import com.fendenix.yaohs.main.page_min.red_lucky.pop.RedyEndPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

/**
 * The result popup's button: the screen reloads its awards (its listener) and the popup closes.
 */
public final class RedyEndClickListener extends NoDoubleClickListener {
    public final RedyEndPop pop;

    public RedyEndClickListener(RedyEndPop pop) {
        this.pop = pop;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Code 0 tells the listener to reload. The listener runs before the popup closes.
        pop.getListener().onCallback(0);
        pop.hide();
    }
}
