/*
 * Shows a panel for choosing a user, with a choose button and text views for the user's name,
 * phone and one more field. iniView finds the views and shows or hides the panel from
 * UserSession.isShowCheck. It then requests home-page data, whose result goes to a
 * MinyCheckCallback that holds this view. Taps on the choose button go to CouponClickListener2
 * with code 15.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.ywy_min.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.module.coupon.CouponClickListener2;

import session.UserSession;
import ywymin.MinyCheckCallback;

public class MinyCheckView extends BaseXViewGroup {

    public TextView chooseUserView;
    public TextView userNameView;
    public TextView userPhoneView;
    public TextView userDianView;

    public MinyCheckView(Context context) {
        super(context);
    }

    public MinyCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinyCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_miny_check;
    }

    @Override
    public final void iniView() {
        super.iniView();
        chooseUserView = findViewById(R.id.miny_choose_user);
        userNameView = findViewById(R.id.miny_user_name);
        userPhoneView = findViewById(R.id.miny_user_phone);
        userDianView = findViewById(R.id.miny_user_dian);

        // GONE rather than INVISIBLE, so a hidden panel takes up no space in the parent layout.
        if (UserSession.isShowCheck()) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        // The request is made whether the panel is shown or hidden. It comes after the text views
        // are found, so they are set by the time the callback receives this view.
        loadHomePage(); // 请求网络
    }

    // 请求首页数据
    public final void loadHomePage() {
        // The callback is given this view, not a text view. This method may be called again later
        // to refresh the data.
        PublicHttp.getInstance().getHomePage(new MinyCheckCallback(MinyCheckView.this));
    }

    @Override
    public final void initListener() {
        super.initListener();
        // This view and code 15 are passed to the shared listener, which is also used elsewhere
        // with other codes.
        chooseUserView.setOnClickListener(new CouponClickListener2(this, 15));
    }
}
