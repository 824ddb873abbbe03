/*
 * Close-button handler for the login-list pop-up: it reports code 101 to the pop-up's listener and
 * then hides the pop-up.
 */
package home.popclick;

import android.view.View;

import com.fendenix.yaohs.main.page_home.home.pop.LoginListPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class LoginListCloseListener extends NoDoubleClickListener {

    public final LoginListPop pop;

    public LoginListCloseListener(LoginListPop pop) {
        this.pop = pop;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The listener is called while the pop-up is still showing; hide follows.
        pop.getListener().onCallback(101);
        pop.hide();
    }
}
