/*
 * Shows whether the account is bound to WeChat and lets the user bind or unbind. The bind state
 * comes first from the "status" intent extra. It later changes when an EventBus MsgEvent with
 * action 4 arrives (bound) or when UnbindCallback calls updateBindStatus(false) (unbound), and
 * loadingPop and updateBindStatus are public for that callback. Binding sends a WeChat SendAuth
 * request, and unbinding first asks for confirmation in an XXPopup.
 */
package com.fendenix.yaohs.ui.activits;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.base.XXLoadingPop;
import com.fendenix.yaohs.base.XXPopup;
import com.fendenix.yaohs.base.event.MsgEvent;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class WXBindActivity extends BaseActivity {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.ll_status_bind)
    LinearLayout llStatusBind;
    @BindView(R.id.ll_status_unbind)
    LinearLayout llStatusUnbind;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_unit)
    TextView tvUnit;

    /**
     * Time of the last accepted bind tap in milliseconds, and starting at 0 lets the first tap
     * through.
     */
    public long lastClickTime = 0;

    public XXLoadingPop loadingPop;

    /**
     * Toggles which of the two status layouts is visible, and the icon is the same in both states.
     */
    public final void updateBindStatus(boolean isBind) {
        if (isBind) {
            ivStatus.setImageResource(R.drawable.icon_logo);
            llStatusBind.setVisibility(View.VISIBLE);
            llStatusUnbind.setVisibility(View.GONE);
        } else {
            ivStatus.setImageResource(R.drawable.icon_logo);
            llStatusBind.setVisibility(View.GONE);
            llStatusUnbind.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_wx);
        ButterKnife.bind(this);

        final Intent intent = getIntent();
        if (intent != null) {
            // Prefixing "" turns a missing extra into the text "null" instead of passing null to
            // setText.
            tvName.setText("" + intent.getStringExtra("userName"));
            tvPhone.setText("" + intent.getStringExtra("phone"));
            tvUnit.setText("" + intent.getStringExtra("msn"));
            // Only 1 counts as bound, and a missing status defaults to 0 and shows the unbound
            // layout.
            updateBindStatus(intent.getIntExtra("status", 0) == 1);
        }

        tvTitleCenter.setText("微信绑定");

        // Registered here and unregistered in onDestroy, so events are received only while the
        // activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unBind(MsgEvent msgEvent) {
        // Other MsgEvent actions are ignored by this screen.
        if (msgEvent.action == 4) {
            updateBindStatus(true);
        }
    }

    @OnClick({R.id.iv_btn_back, R.id.tv_btn_bind, R.id.tv_btn_unbind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.tv_btn_bind:
                // ignore repeated taps within 3 seconds
                if (System.currentTimeMillis() - lastClickTime < 3000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                //第三方向微信终端发送一个SendAuth.Req消息结构
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_bind";
                //向微信发送请求
                api.sendReq(req);
                break;
            case R.id.tv_btn_unbind:
                // Asks for confirmation first: the popup carries an ActionClickListener for this
                // activity with 1, and the cancel choice has no listener.
                new XXPopup(this, "解除微信绑定后，将不能继续使用微信快捷登录", "解绑", "取消", new ActionClickListener(this, 1), null).show();
                break;
        }
    }
}
