/*
 * Dispatches a click to one of three screen actions, chosen by the mode given at construction.
 * Mode 0 reloads the delivery address of an AddressActivity, mode 1 sends the unbind request for a
 * WXBindActivity, and any other mode recreates a BindPhoneActivity. The activity must be of the
 * type its mode expects, or the cast in onClick throws ClassCastException.
 */
package com.fendenix.yaohs.ui.activits;

import android.view.View;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.base.XXLoadingPop;
import com.fendenix.yaohs.base.http.OKHttp;

import java.util.HashMap;

public final class ActionClickListener implements View.OnClickListener {

    public final BaseActivity activity;
    /**
     * Selects the branch taken in onClick and stays fixed for the listener's life.
     */
    public final int mode;

    public ActionClickListener(BaseActivity baseActivity, int i) {
        mode = i;
        activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = activity;
        switch (mode) {
            case 0:
                AddressActivity addressActivity = (AddressActivity) baseActivity;
                // The loading view is shown first so it covers the screen while the
                // delivery-address GET runs; DeliveryAddressCallback receives the activity to
                // handle the reply.
                addressActivity.showLoadingView();
                OKHttp.get("https://api.shop.example/api/user/info/deliveryAddress",
                        new DeliveryAddressCallback(addressActivity, MyApp.instance));
                break;
            case 1:
                WXBindActivity wxBindActivity = (WXBindActivity) baseActivity;
                // The popup is created once and kept on the activity, so repeated clicks reuse it
                // instead of stacking new ones.
                if (wxBindActivity.loadingPop == null) {
                    wxBindActivity.loadingPop = new XXLoadingPop(wxBindActivity);
                }
                wxBindActivity.loadingPop.show();
                OKHttp.post(new HashMap(), "https://api.shop.example/api/user/info/wxUnbind",
                        new UnbindCallback(wxBindActivity, MyApp.instance));
                break;
            // Any mode other than 0 or 1 expects a BindPhoneActivity, which sends its bound-phone
            // request as it is created, so it is created again.
            default:
                ((BindPhoneActivity) baseActivity).recreate();
        }
    }
}
