/*
 * Handles the contacts pop's buttons by mode. Modes 1 and 2 read the signed-in user from
 * UserSession and take the manager's or the salesman's mobile, or the landline when the mobile is
 * empty. They dial it through MinKefuPop.dialPhone and then hide the pop. Any other mode only
 * hides it.
 */
package popup;

import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.main.page_min.min.pop.MinKefuPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import session.UserSession;
import toast.ToastUtils;

/**
 * Buttons of the "my contacts" pop: 0 closes it, 1 dials the store's manager (mobile, else
 * landline), 2 dials the store's salesman.
 */
public final class MinKefuPopClickListener extends NoDoubleClickListener {
    public final MinKefuPop pop;
    public final int mode;

    public MinKefuPopClickListener(MinKefuPop pop, int mode) {
        this.pop = pop;
        this.mode = mode;
    }

    @Override
    public void onNoDoubleClick(View v) {
        String phone = null;
        // An exception while reading the user, such as a missing manager_user or ywy_user_info, is
        // caught and leaves phone null.
        try {
            switch (mode) {
                case 1:
                    phone = !TextUtils.isEmpty(UserSession.getUserInfo().manager_user.mobile)
                            ? UserSession.getUserInfo().manager_user.mobile
                            : UserSession.getUserInfo().manager_user.telephone;
                    break;
                case 2:
                    phone = !TextUtils.isEmpty(UserSession.getUserInfo().ywy_user_info.mobile)
                            ? UserSession.getUserInfo().ywy_user_info.mobile
                            : UserSession.getUserInfo().ywy_user_info.telephone;
                    break;
                default:
                    pop.hide();
                    return;
            }
        } catch (Exception ignored) {
            // No manager or salesman on record: nothing to dial.
        }
        // When both numbers are empty or the read failed, a toast names who is missing and the pop
        // stays open.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(mode == 1 ? "暂无专属客服" : "暂无专属业务员");
            return;
        }
        MinKefuPop.dialPhone(pop, phone);
        pop.hide();
    }
}
