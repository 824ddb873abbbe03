/*
 * Retries the clinic category menu load when the activity's retry view is tapped. It shows the
 * loading view and sends the same request as onCreateUI with a fresh ClinicMenuCallBack.
 */
package com.fendenix.yaohs.module.columnclinic;

import android.view.View;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;

public final class RetryClickListener implements View.OnClickListener {
    public final ClinicCateActivity activity;

    public RetryClickListener(ClinicCateActivity carteactivity) {
        this.activity = carteactivity;
    }

    @Override
    public final void onClick(View view) {
        int i = ClinicCateActivity.DEFAULT_VALUE;
        this.activity.showLoadingView();
        OKHttp.get("https://shop.example/api/GoodsCate/clinicMenu", new ClinicMenuCallBack(this.activity, MyApp.instance));
    }
}
