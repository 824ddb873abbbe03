/*
 * Ignores the callback's code and arguments. It sets delayDone on the start activity before
 * calling StartActivity.enterAppIfReady, so that call already sees the flag.
 */
package app.click;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main.page_afront.start.StartActivity;

public final class StartHttpListener implements OnAppListener.OnHttpListener {
    public final StartActivity activity;
    public StartHttpListener(StartActivity startActivity) {
        this.activity = startActivity;
    }
    @Override
    public void onCallback(int i, Object... obj) {
        StartActivity startActivity = this.activity;
        startActivity.delayDone = true;
        StartActivity.enterAppIfReady(startActivity);
    }
}
