/*
 * Shows the user's delivery address. onCreateUI binds the views, sets the title, shows the loading
 * view and starts a GET request. The response goes to a DeliveryAddressCallback built with this
 * activity and the application context. The back button closes the screen.
 */
package com.fendenix.yaohs.ui.activits;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.place_bean.PlaceAddress;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

/**
 * 地址详情
 */
public class AddressActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address);
        // Binding runs after setContentView so the bound ids are looked up in the layout just set.
        ButterKnife.bind(this);

        tvTitleCenter.setText("地址详情");

        // Retry handling is given this activity and index 0.
        setOnRetryListener(new ActionClickListener(this, DEFAULT_INDEX));
        showLoadingView();

        OKHttp.get("https://shop.example/api/user/info/deliveryAddress", new DeliveryAddressCallback(this, MyApp.appContext));
    }

    @OnClick({R.id.iv_btn_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_btn_back) {
            finish();
        }
    }

}
