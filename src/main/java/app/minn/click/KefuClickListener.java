/*
 * Opens the phone dialer with a number read from UserSession.getUser() when its view is clicked.
 * Mode 0 reads manager_user.mobile and any other mode reads user_info.ywy_mobile. An empty number
 * shows a toast and returns without dialing.
 */
package app.minn.click;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.main.page_min.min_new.view.MinnKefuView;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import session.UserSession;
import toast.ToastUtils;

public final class KefuClickListener extends NoDoubleClickListener {
    public final int mode;
    public final MinnKefuView view;
    public KefuClickListener(MinnKefuView view, int mode) {
        this.mode = mode;
        this.view = view;
    }
    @Override
    public final void onNoDoubleClick(View v) {
        switch (mode) {
            case 0: {
                // TextUtils.isEmpty is true for both null and "", so neither case reaches
                // Uri.parse and no bare "tel:" URI is built.
                if (TextUtils.isEmpty(UserSession.getUser().manager_user.mobile)) {
                    ToastUtils.show("暂无客服"); return;
                }
                Uri uri = Uri.parse("tel:" + UserSession.getUser().manager_user.mobile);
                // ACTION_DIAL only fills the dialer with the number and the user still places the
                // call, so no call permission is required.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(uri);
                view.getContext().startActivity(intent);
                break;
            }
            default: {
                if (TextUtils.isEmpty(UserSession.getUser().user_info.ywy_mobile)) {
                    ToastUtils.show("暂无客服"); return;
                }
                Uri uri = Uri.parse("tel:" + UserSession.getUser().user_info.ywy_mobile);
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(uri);
                view.getContext().startActivity(intent);
                break;
            }
        }
    }
}
