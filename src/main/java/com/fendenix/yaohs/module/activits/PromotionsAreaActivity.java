/*
 * Shows a promotions screen whose title, list content and banner all depend on a type string.
 * start passes the type in the intent under "type". onCreateUI reads the type back, picks the
 * title, passes the type to PromotionListFragment, and places that fragment and an ad fragment in
 * one transaction. It then requests ads with a page name derived from the type. On a successful
 * result the callback reads the matching banner slot, using the promotionType field again after
 * onCreateUI has returned. The back button finishes the activity.
 */
package com.fendenix.yaohs.module.activits;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.UiHelpers;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.HomeUnit;
import com.fendenix.yaohs.module.activits.fragment.PromotionListFragment;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;
import com.fendenix.yaohs.ui.base.AdvFragment;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.HashMap;

public class PromotionsAreaActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;


    public AdvFragment advFragment;
    public PromotionListFragment contentFragment;


    public String promotionType;

    /**
     * Callers open this screen through start, which stores promotionType under the "type" extra
     * that onCreateUI reads.
     */
    public static void start(Context ctx, String promotionType) {
        Intent intent = new Intent(ctx, PromotionsAreaActivity.class);
        intent.putExtra("type", promotionType);
        ctx.startActivity(intent);

    }

    public PromotionsAreaActivity() {

    }

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_activits_promotions);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The checks below call equals on promotionType, so the intent must carry the "type"
        // extra, as start provides.
        if (intent != null) {
            promotionType = intent.getStringExtra("type");
        }
        // Only the exact string "discountNormal" selects the product-special title; every other
        // type gets the activity-special title.
        if (promotionType.equals("discountNormal")) {
            tvTitleCenter.setText("商品特价");
        }else
        {
            tvTitleCenter.setText("活动特价");
        }


        advFragment = AdvFragment.newInstance();

        Bundle contentBundle = new Bundle();
        contentFragment = new PromotionListFragment();
        // The list fragment gets the type under the same "type" key, so it shows the same
        // promotion kind as the title.
        contentBundle.putString("type", promotionType);
        contentFragment.setArguments(contentBundle);


        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = UiHelpers.beginTransaction(fm, fm);

        // Both fragments are replaced in this one transaction and appear together at commit.
        transaction.replace(R.id.fragment_adv, advFragment, null);


        transaction.replace(R.id.fragment_content, contentFragment, null);

        transaction.commit();

        // "discountNormal" maps to "normalPromotional"; any other type string maps to
        // "activityPromotional".
        String pageName = promotionType.equals("discountNormal") ? "normalPromotional" : "activityPromotional";

        HashMap map = new HashMap();
        // Client type 1 plus this page name selects which ad slots the server returns.
        map.put("clientType", 1);
        map.put("pageName", pageName);
        OKHttp.get(map, "https://mall.shop.example/api/promotion/ad/byPage", new StringCallBack<HttpRoot<HashMap<String, HomeUnit>>>(MyApp.instance) {

            @Override
            public void onSuccessOther(Response<HttpRoot<HashMap<String, HomeUnit>>> response) {
                // A result routed here only shows the server message, and the banner stays empty.
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<HashMap<String, HomeUnit>>> response) {
                // The banner key follows the same test as pageName, so "normalPromotionalBanner"
                // pairs with "normalPromotional" and "activityPromotionalBanner" pairs with
                // "activityPromotional".
                if (promotionType.equals("discountNormal")) {
                    advFragment.setDatas(response.body().content.get("normalPromotionalBanner").getItems());
                }else
                {
                    advFragment.setDatas(response.body().content.get("activityPromotionalBanner").getItems());
                }

            }

            // Errors are swallowed, leaving the ad fragment without data.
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
        // Only the back button is bound, so other ids do nothing.
        if (view.getId() == R.id.iv_btn_back) {
            finish();
        }
    }

}
