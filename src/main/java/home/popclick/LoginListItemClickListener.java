/*
 * Row-click handler for the login-list pop-up's adapter: it passes code 100 and the entry at the
 * clicked position in pop.items to the pop-up's listener, then hides the pop-up.
 */
package home.popclick;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.main.page_home.home.pop.LoginListPop;

public final class LoginListItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final LoginListPop pop;

    public LoginListItemClickListener(LoginListPop pop) {
        this.pop = pop;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        pop.getListener().onCallback(100, pop.items.get(position));
        pop.hide();
    }
}
