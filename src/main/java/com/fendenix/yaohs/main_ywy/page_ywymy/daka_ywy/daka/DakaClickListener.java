/*
 * Routes the location screen's clicks by a type code: 0 submits a report, 1 opens the customer
 * picker for a result, and any other value asks for a new location. Submit reads the address,
 * coordinates and remark straight from the activity's text views, so it sends whatever
 * DakaLocationListener last wrote there.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.daka_ywy.daka;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.ywy.DakaUserBean;
import com.fendenix.yaohs.bean.ywy.PostDaka;
import com.fendenix.yaohs.main_ywy.page_ywymy.daka_ywy.daka_client.DakaUserActivity;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import hint.HintUtils;
import location.LocationHelper;

public final class DakaClickListener extends NoDoubleClickListener {
    public final int type;
    public final DakaActivity activity;

    public DakaClickListener(DakaActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        DakaActivity activity = this.activity;
        switch (type) {
            case 0:
                pushMsg(activity);
                break;
            case 1:
                showClients(activity);
                break;
            default:
                getMsg(activity);
                break;
        }
    }


    /**
     * The customer is checked before the address, so with neither set only the customer prompt
     * shows. Longitude, latitude and remark are not checked and may be sent empty.
     */
    private void pushMsg(DakaActivity activity) {
        String address = activity.addressText.getText().toString();
        String lon = activity.longitudeText.getText().toString();
        String lat = activity.latitudeText.getText().toString();
        String remark = activity.remarkEdit.getText().toString();

        DakaUserBean user = activity.selectedUser;
        if (user == null) {
            HintUtils.show("请选择上报客户");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            HintUtils.show("暂无位置信息");
            return;
        }

        activity.showLoadingView();
        PostDaka daka = new PostDaka();
        daka.address = address;
        daka.lon = lon;
        daka.lat = lat;
        daka.remark = remark;
        // Only the customer's id goes into the request.
        daka.user_id = user.id;
        String json = JSONTools.toJSON(daka);
        OKHttp.post(json, "https://mall.example/api/salesman/sign/create", new DakaSubmitCallback(activity, MyApp.instance));
    }


    private void showClients(DakaActivity activity) {
        Intent intent = new Intent(activity, DakaUserActivity.class);
        // Request code 101 must match the value DakaActivity.onActivityResult tests for.
        activity.startActivityForResult(intent, 101);
    }


    /**
     * Repeats the lazy helper setup from DakaActivity.initData, so a relocate works even if the
     * shared helper was never created, and each request gets a new listener bound to this
     * activity.
     */
    private void getMsg(DakaActivity activity) {
        if (LocationHelper.instance == null) {
            LocationHelper.instance = new LocationHelper();
        }
        LocationHelper helper = LocationHelper.instance;
        helper.activity = activity;
        helper.startMyLocation(new DakaLocationListener(activity));
    }

}
