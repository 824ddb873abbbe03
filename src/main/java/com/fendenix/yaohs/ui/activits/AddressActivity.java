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

import util.ToastUtils;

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
        ButterKnife.bind(this);

        tvTitleCenter.setText("地址详情");

        // Index 0 tells the shared retry listener which action to rerun.
        setOnRetryListener(new ActionClickListener(this, DEFAULT_INDEX));
        showLoadingView();

        // The loading view stays up until one of the three callbacks replaces it.
        OKHttp.get("https://shop.example/api/user/info/deliveryAddress", new StringCallBack<HttpRoot<PlaceAddress>>(MyApp.appContext) {
            @Override
            public void onSuccessOther(Response<HttpRoot<PlaceAddress>> response) {
                // A non-success business result closes the screen; the empty view and toast below
                // still run on the finishing activity.
                finish();
                showEmptyView();
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onError(Response<HttpRoot<PlaceAddress>> response) {
                showEmptyView();
                ToastUtils.show("提交失败,请检查网络是否通畅");
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<PlaceAddress>> response) {
                hideLoadingView();
                // Assumes content is present on a success result; a null body content would throw
                // here.
                PlaceAddress info = response.body().content;
                tvName.setText(info.getConsignee());
                tvPhone.setText(info.getMobile());
                // District and street are joined with one space, e.g. "A区 1号".
                tvAddress.setText(info.getDistrict()+" "+info.getAddress());
            }
        });
    }

    @OnClick({R.id.iv_btn_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_btn_back) {
            finish();
        }
    }

}
