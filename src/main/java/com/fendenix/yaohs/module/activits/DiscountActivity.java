/*
 * Builds the discount-area screen. It sets the title, places an ad fragment and a discount list
 * fragment into two containers in one transaction, and then requests page ads with the page name
 * "discount". The advFragment field is shared with the asynchronous callback, which fills it from
 * the "discountPoster" entry of the response map. Other success results only show the server
 * message, and errors are ignored. The back button closes the activity.
 */
package com.fendenix.yaohs.module.activits;

import android.os.Bundle;
import android.support.v4.media.session.UiHelpers;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.HomeUnit;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;
import com.fendenix.yaohs.ui.base.AdvFragment;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.HashMap;

/**
 * 折扣专区
 */
public class DiscountActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;


    public AdvFragment advFragment;



    public static final int DEFAULT_CODE = 0;

    public DiscountActivity() {

    }

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_activits_promotions);
        // Binding must follow setContentView so that annotated views such as tvTitleCenter resolve
        // against the inflated layout.
        ButterKnife.bind(this);
        tvTitleCenter.setText("折扣专区");


        advFragment = AdvFragment.newInstance();

        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = UiHelpers.beginTransaction(fm, fm);
        // Both replacements go into this one transaction and take effect together at commit.
        transaction.replace(R.id.fragment_adv, advFragment, null);

        Bundle contentBundle = new Bundle();
        Fragment contentFragment = new com.fendenix.yaohs.module.activits.fragment.DiscountListFragment();
        // The list fragment gets an empty arguments bundle; nothing about the page is passed to
        // it.
        contentFragment.setArguments(contentBundle);

        transaction.replace(R.id.fragment_content, contentFragment, null);

        transaction.commit();

        HashMap map = new HashMap();
        // Client type 1 and the page name together select which ad slots come back.
        map.put("clientType", 1);
        map.put("pageName", "discount");
        OKHttp.get(map, "https://mall.shop.example/api/promotion/ad/byPage", new StringCallBack<HttpRoot<HashMap<String, HomeUnit>>>(MyApp.instance) {

            @Override
            public void onSuccessOther(Response<HttpRoot<HashMap<String, HomeUnit>>> response) {
                // A result routed here only shows its message to the user; the banner stays
                // unfilled.
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<HashMap<String, HomeUnit>>> response) {
                // The content map is keyed by slot name, and this page reads only
                // "discountPoster", passing its items to the ad fragment created above.
                advFragment.setDatas(response.body().content.get("discountPoster").getItems());

            }

            // Errors are swallowed, with no message and no banner data.
            @Override
            public void onError(Response<HttpRoot<HashMap<String, HomeUnit>>> response) {
            }
        });
    }

    /**
     * 绑定声明点击的View
     */
    @OnClick(value = {
            R.id.iv_btn_back})
    public void onViewClicked(View view) {
        // Only the back button is bound, so any other id does nothing.
        if (view.getId() == R.id.iv_btn_back) {
            finish();
        }
    }

}
