/*
 * Handles the signature screen's two buttons, chosen by the code given at construction. Code 0
 * sends the entered text as the sign parameter in a GET request. The loading view stays up until
 * the call finishes, the screen closes on success, and any other server outcome shows the server's
 * message as a toast. Every other code triggers the activity's back press.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.signa;

import android.view.View;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.lzy.okgo.model.Response;

import session.UserSession;
import toast.ToastUtils;

import java.util.HashMap;

public final class SignatureClickListener extends NoDoubleClickListener {
    /**
     * Selects the action: 0 submits, any other value goes back.
     */
    public final int code;
    public final SignatureActivity activity;

    public SignatureClickListener(SignatureActivity activity, int code) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (this.code){
            case 0:
                final String signEdt = activity.signEdt.getText().toString();
                // Hides the keyboard before the loading view appears, so the keyboard does not
                // cover the screen during the request.
                UserSession.hideKeyboard(activity.signEdt);
                activity.showLoadingView();
                final HashMap<String, Object> httpParams = new HashMap<>();
                httpParams.put("sign", signEdt);
                OKHttp.get(httpParams, "https://shop.example/api/salesman/sign", new StringCallBack<HttpRoot<Object>>(MyApp.instance) {
                    @Override
                    public void onFinish() {
                        // Runs on every finish, so the loading view shown above is removed whether
                        // the call succeeds or not.
                        activity.hideLoadingView();
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
                        // Closing on success leaves the activity that opened this screen to show
                        // any refreshed signature.
                        activity.finish();
                    }

                    @Override
                    public void onSuccessOther(Response<HttpRoot<Object>> response) {
                        // Keeps the screen open with the typed text, so the user can correct it
                        // and submit again.
                        ToastUtils.showMessage(response.body().message);
                    }
                });
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
