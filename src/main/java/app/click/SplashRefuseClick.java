/*
 * On click, reports code 222 to the splash pop's listener and then hides the pop, mirroring the
 * agree click, which reports 111.
 */
package app.click;

import android.view.View;

import com.fendenix.yaohs.main.page_afront.start.SplashPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class SplashRefuseClick extends NoDoubleClickListener {
    public final SplashPop pop;
    public SplashRefuseClick(SplashPop splashPop) {
        this.pop = splashPop;
    }
    @Override
    public void onNoDoubleClick(View view) {
        this.pop.getListener().onCallback(222);
        this.pop.hide();
    }
}
