/*
 * Builds the account-cancellation screen: it sets the title, fills the two notice texts with the
 * app name, finds the agreement checkbox and confirm button, and attaches a LogoutClickListener to
 * the button. initListener uses confirmButton, which is only assigned in initView, so initView has
 * to run first.
 */
package com.fendenix.yaohs.main.page_min.clear_user;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;

public class ClearXUserActivity extends BaseXActivity {

    /**
     * LogoutClickListener reads this box on each tap and refuses to submit until it is checked.
     */
    public CheckBox agreeCheckBox;
    public TextView confirmButton;

    public TextView messageView, itemView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_clear_user;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        setTitleText("账号注销");
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Passing the activity lets the listener read agreeCheckBox and show or hide this screen's
        // loading view.
        confirmButton.setOnClickListener(new LogoutClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        messageView = findViewById(R.id.clear_msg);
        itemView = findViewById(R.id.clear_one);
        this.messageView.setText("很遗憾，" + this.getString(R.string.app_name) +
                "无法继续为您提供服务，感谢您一直以来的陪伴。注销账号前，我们需要对以下信息进行审核，以保证您的账户安全。");
        this.itemView.setText("(1) 自愿放弃在" + this.getString(R.string.app_name) + "商城的资产和虚拟权益。");
        this.agreeCheckBox = findViewById(R.id.zx_checkbox);
        this.confirmButton = findViewById(R.id.zx_ok);
    }
}
