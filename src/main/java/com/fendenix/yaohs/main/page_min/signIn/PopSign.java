/*
 * A popup built from the pop_sign layout. Its sign_qiandao button passes taps to
 * HomeMultiClickListener with code 18 and the popup itself. SignInView shows it with gravity 2
 * after both sign-in requests succeed.
 */
package com.fendenix.yaohs.main.page_min.signIn;

import android.content.Context;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.main.page_home.home.view.HomeMultiClickListener;

public class PopSign extends BaseXPopup {

    @Override
    public final int getLayoutId() {
        return R.layout.pop_sign;
    }

    public PopSign(Context context, int gravity) {
        super(context, gravity);
    }

    @Override
    public final void initView() {
        super.initView();
        findViewById(R.id.sign_qiandao).setOnClickListener(new HomeMultiClickListener(this, 18));
    }
}
