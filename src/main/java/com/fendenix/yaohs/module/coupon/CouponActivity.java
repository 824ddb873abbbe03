/*
 * Hosts the coupon center. It sets the title and places an AdvFragment and a CouponAllFragment
 * into their containers in one transaction, then handles the back and claim buttons. The claim
 * button posts couponIds as JSON to the getCoupon endpoint. On full success it shows a toast and
 * reloads contentFragment; on another success outcome it shows the server's message; on error it
 * shows a network hint. couponIds is public and is never assigned inside this class.
 */
package com.fendenix.yaohs.module.coupon;

import android.os.Bundle;
import android.support.v4.media.session.UiHelpers;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;
import com.fendenix.yaohs.ui.base.AdvFragment;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/*优惠券*/
public class CouponActivity extends BaseActivity {
    /**
     * Both fragments are kept in fields; contentFragment is needed so the claim callback can
     * reload its list.
     */
    public AdvFragment advFragment;
    public CouponAllFragment contentFragment;

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.ll_btn_receive)
    LinearLayout llBtnReceive;
    @BindView(R.id.tv_btn_receive)
    TextView tvBtnReceive;
    /**
     * Sent unchanged as the couponId value of the claim request.
     */
    public ArrayList couponIds;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupon);
        // Binding runs after setContentView because the annotated views are looked up in that
        // layout.
        ButterKnife.bind(this);
        tvTitleCenter.setText("领券中心");
        /*添加碎片*/
        advFragment = AdvFragment.newInstance();
        Bundle arguments = new Bundle();
        contentFragment = new CouponAllFragment();
        // The content fragment receives an empty argument bundle.
        contentFragment.setArguments(arguments);
        /*创建事务*/
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = UiHelpers.beginTransaction(fragmentManager, fragmentManager);
        transaction.replace(R.id.fragment_adv, advFragment, null);
        transaction.replace(R.id.fragment_content, contentFragment, null);
        // Both replace calls take effect together in this single commit.
        transaction.commit();

    }

    @OnClick({R.id.tv_btn_receive, R.id.iv_btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.tv_btn_receive:
                HashMap<String, Object> params = new HashMap<>();
                params.put("couponId", couponIds);
                OKHttp.post(JSONTools.toJSON(params), "https://mall.shop.example/api/promotion/coupon/getCoupon", new StringCallBack<HttpRoot<String>>(this) {

                    @Override
                    public void onError(Response<HttpRoot<String>> response) {
                        // Runs the base error handling first and then adds the toast.
                        super.onError(response);
                        ToastUtils.show("领取失败,请检查网络是否通畅");
                    }

                    @Override
                    public void onSuccessOther(Response<HttpRoot<String>> response) {
                        // Shows the message text from the server's response body.
                        ToastUtils.show(response.body().message);
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                        /*请求成功*/
                        ToastUtils.show("领取成功");
                        // Reloads the coupon list after a successful claim.
                        contentFragment.refreshCoupons();
                    }
                });
                break;
        }
    }
}
