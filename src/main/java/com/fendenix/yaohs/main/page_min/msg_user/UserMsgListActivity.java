/*
 * Shows a personal-information list screen: a privacy statement plus six tappable rows. initCreate
 * sets up the title bar, initView fills in the statement and registers the rows with setOnClick,
 * and onClick sends each tap to another screen, closes this one, or starts a request.
 */
package com.fendenix.yaohs.main.page_min.msg_user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.module.hunt_list.HuntNewActivity;
import com.fendenix.yaohs.module.order.OrderMangerActivity;
import com.fendenix.yaohs.ui.activits.AddressActivity;

import app.usermsg.UserQualListener;

public class UserMsgListActivity extends BaseXActivity {
    /**
     * Order type passed to OrderMangerActivity.start when the order row is tapped.
     */
    public static final int DEFAULT_TYPE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_user_msg_list;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        isTitleVisible(true);
        setTitleText("个人信息清单");
    }

    @Override
    public final void initView() {
        super.initView();

        TextView titleTv = findViewById(R.id.msg_user_title);
        // The statement is prefixed with the app name string resource rather than a fixed name.
        titleTv.setText(getString(R.string.app_name) + "尊重并保护您的隐私，并将依照适用法律的要求在处理个人信息过程中采取必要的保护措施以保证您个人信息的安全性。为了向您提供基本功能以及附加功能，我们需要收集您的个人信息，或者申请打开您设备的特定权限。以下我们将逐一说明您个人信息的收集情况，以便您快速查询。");

        // Each id registered here has a case in onClick; an id left out of this call would never
        // reach it.
        setOnClick(R.id.msg_user_xm, R.id.msg_user_lxfs, R.id.msg_user_dzhi, R.id.msg_user_sous, R.id.msg_user_dindan, R.id.msg_user_zizhi);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Both of these rows only close the screen.
            case R.id.msg_user_xm:
            case R.id.msg_user_lxfs:
                finish();
                break;
            case R.id.msg_user_dzhi: {//收货地址
                startActivity(new Intent(this, AddressActivity.class));
            }
            break;
            case R.id.msg_user_sous: {// 搜索
                HuntNewActivity.launch(this);
            }
            break;
            case R.id.msg_user_dindan: {//订单

               OrderMangerActivity.start(this, DEFAULT_TYPE);
            }
            break;
            case R.id.msg_user_zizhi: {//资质
                // The loading view is shown first, then the home page request is sent with a
                // UserQualListener bound to this activity as its callback.
                showLoadingView();
                PublicHttp.getInstance().getHomePage(new UserQualListener(this));

            }
            break;


        }
    }
}
