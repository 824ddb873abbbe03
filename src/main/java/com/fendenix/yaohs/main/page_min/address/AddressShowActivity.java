/*
 * Shows the session user's delivery address as read-only text. After the base activity sets up the
 * screen, initView finds three text views and fills them from
 * UserSession.getUser().delivery_address with the consignee, the mobile number masked by
 * CommonUtils.maskPhone, and the district plus a middle dot combined with the address.
 */
package com.fendenix.yaohs.main.page_min.address;

import android.os.Bundle;
import android.support.v4.media.session.UiHelpers;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.user_bean.XUserBean;
import com.fendenix.yaohs.tools.CommonUtils;

import session.UserSession;

public
class AddressShowActivity extends BaseXActivity
{
    public TextView addressDetailView;
    public TextView addressNameView;
    public TextView addressPhoneView;
    public AddressShowActivity() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_address_show;
    }

    @Override
    public final void initCreate(Bundle bundle) {
        super.initCreate(bundle);
        setTitleText("\u533a\u57df");
    }

    @Override
    public final void initView() {
        addressNameView = (TextView) findViewById(R.id.address_name);
        addressPhoneView = (TextView) findViewById(R.id.address_phone);
        addressDetailView = (TextView) findViewById(R.id.address_diz);
        // The code here expects getUser to return a user whose delivery_address is set, because it
        // reads the address fields with no null check.
        XUserBean xUserBean = UserSession.getUser();
        addressNameView.setText(xUserBean.delivery_address.consignee);
        addressPhoneView.setText(CommonUtils.maskPhone(xUserBean.delivery_address.mobile));
        TextView textView = addressDetailView;
        // The builder already holds the district followed by a middle dot, and the helper receives
        // that prefix, the street address and the target view.
        UiHelpers.setAppendedText(new StringBuilder().append(xUserBean.delivery_address.district).append("\u00b7"), xUserBean.delivery_address.address, textView);
    }
}
