/*
 * A clickable text span that opens the user agreement or the privacy policy web page, with its
 * title, started from the LoginActivity it holds.
 */
package com.fendenix.yaohs.main.page_afront;

import android.view.View;

import android.text.style.ClickableSpan;
import com.fendenix.yaohs.web.CommonWebActivity;

// 用户协议与隐私政策页面跳转
public final class AgreementClickListener extends ClickableSpan {
    public final int index;
    public final LoginActivity activity;

    public AgreementClickListener(LoginActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

 
    @Override
	public final void onClick(final View view) {
        switch(this.index){
            case 0:
                CommonWebActivity.startWithTitle(activity, "用户协议", "https://appweb.example/#/agreement");
                break;
            // Every index other than 0 falls here, so 1 or any other value opens the privacy
            // policy.
            default:
                CommonWebActivity.startWithTitle(this.activity, "隐私政策", "https://appweb.example/#/Privacy");
                break;
        }
	}
}
