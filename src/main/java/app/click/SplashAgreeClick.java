/*
 * On click, reports code 111 to the splash pop's listener and then hides the pop, so the listener
 * runs while the pop is still shown.
 */
package app.click;

import android.view.View;

import com.fendenix.yaohs.main.page_afront.start.SplashPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class SplashAgreeClick extends NoDoubleClickListener {
    public final SplashPop pop;
    public SplashAgreeClick(SplashPop splashPop) {
        this.pop = splashPop;
    }
    @Override
    public void onNoDoubleClick(View view) {
        this.pop.getListener().onCallback(111);
        this.pop.hide();
    }
}
