/*
 * Popup that shows a contact phone number taken from the cached user's manager_user. Its root
 * layout width is set with a factor of 0.75, and its two buttons are handled by
 * KefuPopClickListener.
 */
package com.fendenix.yaohs.main.page_min.min.pop;

import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;

import popup.KefuPopClickListener;

import session.UserSession;

public class KefuPop extends BaseXPopup {
    public RelativeLayout rootLayout;
    public TextView clearButton, okButton, phoneText;

    protected KefuPop() {
        super(null);
    }

    @Override
    public final void initView() {
        super.initView();

        rootLayout = (RelativeLayout) findViewById(R.id.kefu_lyout);
        phoneText = (TextView) findViewById(R.id.kefu_phone);
        clearButton = (TextView) findViewById(R.id.kefu_clear);
        okButton = (TextView) findViewById(R.id.kefu_ok);

        setWidthSize(rootLayout, 0.75);


        // The mobile number is preferred over the telephone number. If both are empty, or the
        // lookup throws because the user info or manager_user is null, the fallback text is shown
        // instead.
        try {
            if (!TextUtils.isEmpty(UserSession.getUserInfo().manager_user.mobile)) {
                phoneText.setText(UserSession.getUserInfo().manager_user.mobile);
            } else if (!TextUtils.isEmpty(UserSession.getUserInfo().manager_user.telephone)) {
                phoneText.setText(UserSession.getUserInfo().manager_user.telephone);
            } else {
                phoneText.setText("暂无客服电话");
            }
        } catch (Exception e) {
            phoneText.setText("暂无客服电话");
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The two listener instances differ only by this number: 0 for clearButton and 1 for
        // okButton.
        clearButton.setOnClickListener(new KefuPopClickListener(this, 0));
        okButton.setOnClickListener(new KefuPopClickListener(this, 1));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_kefu;
    }

}
