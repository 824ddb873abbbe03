/*
 * Handles the two contact buttons of a customer-service view, chosen by type. 0 opens the dialer
 * with the session manager's mobile number, and any other value shows that manager's QR code in a
 * pop. Either branch falls back to a toast when the value is null or empty.
 */
package app.mine;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.main.page_min.min.view.KfuEwmPop;
import com.fendenix.yaohs.main.page_min.min.view.MinKfuView;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import session.UserSession;
import toast.ToastUtils;

public final class KfuClickListener extends NoDoubleClickListener {

    public final MinKfuView view;
    public final int type;

    public KfuClickListener(MinKfuView view, int type) {
        this.type=type;
        this.view = view;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (type){
            case 0://拨打电话
                String mobile=UserSession.getUser().manager_user.mobile;
                if (!TextUtils.isEmpty(mobile)){
                    Uri uri = Uri.parse("tel:" + mobile);
                    // ACTION_DIAL only fills in the dialer, and the user still has to place the
                    // call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(uri);
                    view.getContext().startActivity(intent);

                }else {
                    ToastUtils.show("暂无专属客服");
                }

                break;
            default://点击微信
                String qr_code=UserSession.getUser().manager_user.qr_code;
                if (!TextUtils.isEmpty(qr_code)){
                    // The pop gets the customer-service view's context and the QR code string read
                    // from the session.
                    KfuEwmPop ewmPop=new KfuEwmPop(view.getContext(),2,qr_code);
                    ewmPop.show();
                }else {
                    ToastUtils.show("暂无微信");
                }

                break;
        }
    }
}
