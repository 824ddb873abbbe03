/*
 * Login-bind screen that sends its four buttons through one @OnClick handler. Register and
 * forgot-password each start their own activity and then close this one, and the close icon only
 * finishes it.
 */
package com.fendenix.yaohs.main.page_min.bind_wx;

import android.content.Intent;
import android.view.View;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.main.page_afront.ForgetActivity;
import com.fendenix.yaohs.main.page_afront.register.Register1Activity;
import com.fendenix.yaohs.tools.bind_tool.OnClick;

public
class LoginBindActivity extends BaseXActivity
{
    public LoginBindActivity() {
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_login_bind;
    }

    @OnClick({R.id.tv_btn_login, R.id.tv_btn_register, R.id.tv_btn_forgetpsd, R.id.iv_btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_login:
                throw null;
            case R.id.tv_btn_register:
                startActivity(new Intent(this, Register1Activity.class));
                // Because this activity finishes right after starting the next one, it leaves the
                // back stack, so pressing back from the register flow does not come back to it.
                finish();
                break;
            case R.id.tv_btn_forgetpsd:
                this.startActivity(new Intent(this, ForgetActivity.class));
                this.finish();
                break;

            case R.id.iv_btn_close:
                finish();
                break;

            default:
                break;

        }
    }
}
