/*
 * Screen for reporting the device location against a chosen customer. initView binds the views,
 * which initListener needs already bound. initData starts a request on the shared LocationHelper,
 * and DakaLocationListener writes each result into the address and coordinate fields. initListener
 * wires submit, customer picking and relocate to DakaClickListener types 0, 1 and 2. The picked
 * customer returns through onActivityResult into selectedUser, which submit requires, and
 * onDestroy stops and drops the helper's location client.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.daka_ywy.daka;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.ywy.DakaUserBean;
import location.LocationHelper;

public class DakaActivity extends BaseXActivity {

    public static final int defaultCode = 0;

    public ImageView locateButton;
    public TextView addressText;
    public TextView latitudeText;
    public TextView longitudeText;
    public TextView clientText;
    public TextView submitButton;
    public EditText remarkEdit;

    /**
     * Null until a customer comes back from the picker; DakaClickListener refuses to submit while
     * it is null.
     */
    public DakaUserBean selectedUser;

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("位置上报");
    }

    @Override
    public void initData() {
        super.initData();
        // LocationHelper.instance is created lazily and shared, so this activity is attached to it
        // before each request.
        if (LocationHelper.instance == null) {
            LocationHelper.instance = new LocationHelper();
        }
        LocationHelper helper = LocationHelper.instance;
        helper.activity = this;
        helper.startMyLocation(new DakaLocationListener(this));
    }

    @Override
    public void initListener() {
        // Codes must match the switch in DakaClickListener: 0 submits, 1 opens the customer
        // picker, and any other value requests a new location.
        submitButton.setOnClickListener(new DakaClickListener(this, 0));
        clientText.setOnClickListener(new DakaClickListener(this, 1));
        locateButton.setOnClickListener(new DakaClickListener(this, 2));
    }

    @Override
    public void initView() {
        super.initView();
        locateButton = findViewById(R.id.daka_address_ok);
        addressText = findViewById(R.id.daka_address);
        latitudeText = findViewById(R.id.daka_lan);
        longitudeText = findViewById(R.id.daka_lon);
        clientText = findViewById(R.id.daka_client);
        remarkEdit = findViewById(R.id.daka_content);
        submitButton = findViewById(R.id.daka_ok);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code DakaClickListener uses to launch DakaUserActivity; results for
        // other codes or without RESULT_OK are ignored.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            try {
                // If data is null, the exception leaves selectedUser unchanged. If the extra is
                // missing, selectedUser is set to null before bean.address throws. Either
                // exception is only logged.
                DakaUserBean bean = (DakaUserBean) data.getSerializableExtra("DakaUserBean");
                this.selectedUser = bean;
                clientText.setText(bean.address);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (LocationHelper.instance == null) {
            LocationHelper.instance = new LocationHelper();
        }
        LocationHelper helper = LocationHelper.instance;
        helper.activity = this;
        // stop location updates and release the client
        AMapLocationClient client = helper.locationClient;
        // Clearing the reference keeps the shared helper from holding a stopped client after this
        // screen is gone.
        if (client != null) {
            client.stopLocation();
            helper.locationClient = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daka;
    }
}
