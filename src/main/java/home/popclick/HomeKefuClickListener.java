/*
 * Click handler for the buttons of a customer-service pop-up, whose action is fixed by the mode
 * passed at construction and run from onNoDoubleClick. Mode 0 opens the phone dialer for the
 * session user's manager. Mode 1 hides the pop-up and calls PermissionTools.saveToGallery with a
 * FrameCallbackAdapter built from the pop-up and 21. Any other mode only hides the pop-up.
 */
package home.popclick;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fendenix.yaohs.base.PermissionTools;
import com.fendenix.yaohs.main.page_home.home.pop.HomeKefuPop;
import com.fendenix.yaohs.module.columncx.FrameCallbackAdapter;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import session.UserSession;

import toast.ToastUtils;

public final class HomeKefuClickListener extends NoDoubleClickListener {

    public final int mode;
    public final HomeKefuPop pop;

    public HomeKefuClickListener(HomeKefuPop pop, int mode) {
        this.mode = mode;
        this.pop = pop;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (mode) {
            case 0:
                // Dial the manager's mobile first, then the landline
                if (!TextUtils.isEmpty(UserSession.getUserInfo().manager_user.mobile)) {
                    // ACTION_DIAL only fills the dialer with the number and the user still places
                    // the call, so no call permission is involved.
                    String telStr = "tel:" + UserSession.getUserInfo().manager_user.mobile;
                    Uri phoneUri = Uri.parse(telStr);
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(phoneUri);
                    pop.getContext().startActivity(intent);
                } else if (!TextUtils.isEmpty(UserSession.getUserInfo().manager_user.telephone)) {
                    String telStr = "tel:" + UserSession.getUserInfo().manager_user.telephone;
                    Uri phoneUri = Uri.parse(telStr);
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(phoneUri);
                    pop.getContext().startActivity(intent);
                } else {
                    // Both numbers are null or empty, so a toast says there is no dedicated
                    // service contact and the pop-up stays open.
                    ToastUtils.show("暂无专属客服");
                }
                break;
            case 1:
                pop.hide();
                // The pop-up's context must be a FragmentActivity or this cast throws
                // ClassCastException; the pop-up is already hidden when the request starts.
                PermissionTools.saveToGallery((FragmentActivity) pop.getContext(), new FrameCallbackAdapter(pop, 21));
                break;
            default:
                pop.hide();
                break;
        }
    }
}
