/*
 * Builds the top section of the salesman mine page from a check view, a user view and a drawable
 * text view. iniView finds the three views and sets the user view's name and lishu text to color
 * C7. Taps on the text view go to CouponClickListener2 with code 17. upYwyUser requests salesman
 * home-page data into the user view and routes the user view's changes through a
 * MinyTopChangeListener. setQm sets the drawable text view's text.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.ywy_min.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.module.coupon.CouponClickListener2;
import com.fendenix.yaohs.tools.TextViewDrawable;

import app.ywy.mine.MinyFragment;

import ywymin.MinyTopChangeListener;
import callback.MinyUserCallback;

public class MinyTopView extends BaseXViewGroup {

    public MinyCheckView checkView;
    public MinyUserView  userView;
    public TextViewDrawable qmView;

    public MinyTopView(Context context) {
        super(context);
    }

    public MinyTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinyTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_miny_top;
    }

    @Override
    public final void iniView() {
        super.iniView();
        checkView = findViewById(R.id.miny_check_view);
        userView = findViewById(R.id.miny_user_view);
        qmView = findViewById(R.id.miny_user_qm);

        // Context.getColor(int) with a single argument needs Android API level 23 or higher.
        userView.setNameColor(getContext().getColor(R.color.C7));
        userView.setLishuColor(getContext().getColor(R.color.C7));
    }

    @Override
    public final void initListener() {
        super.initListener();
        qmView.setOnClickListener(new CouponClickListener2(this, 17));
    }

    public void setFragment(MinyFragment fragment) {
    }

    /**
     * This uses userView, so it must be called after iniView has found the view. The data request
     * is started before the change listener is attached.
     */
    public void upYwyUser(OnAppListener.OnViewChangeListener listener) {
        PublicHttp.getInstance().getYwyHomePage(new MinyUserCallback(userView));
        userView.setOnViewChangeListener(new MinyTopChangeListener(this, listener));
    }

    public void setQm(String qm) {
        // qmView is found in iniView, so calling this before then throws a NullPointerException.
        qmView.setText(qm);
    }

}
