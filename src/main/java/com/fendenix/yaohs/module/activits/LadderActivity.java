/*
 * Builds the tiered-price screen in the same way as the discount screen, using its own layout and
 * a ladder list fragment. One fragment transaction places the ad fragment and the content
 * fragment. A request with the page name "tiered" then fetches ads. On a successful result the
 * callback fills the shared advFragment field from the "tieredPoster" entry. Other success results
 * only show the server message, errors are ignored, and the back button finishes the activity.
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

public class LadderActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;


    public AdvFragment advFragment;




    public static final int DEFAULT_CODE = 0;
    public LadderActivity() {

    }

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_activits_ladder);
        // Binding must follow setContentView so that tvTitleCenter resolves against this layout.
        ButterKnife.bind(this);
        tvTitleCenter.setText("阶梯好价");


        advFragment = AdvFragment.newInstance();

        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = UiHelpers.beginTransaction(fm, fm);
        // The ad and content replacements share one transaction and appear together when it
        // commits.
        transaction.replace(R.id.fragment_adv, advFragment, null);

        Bundle contentBundle = new Bundle();
        Fragment contentFragment = new com.fendenix.yaohs.module.activits.fragment.ActivitsLadderFragment();
        // The ladder fragment receives an empty arguments bundle.
        contentFragment.setArguments(contentBundle);

        transaction.replace(R.id.fragment_content, contentFragment, null);

        transaction.commit();

        HashMap map = new HashMap();
        map.put("clientType", 1);
        // The page name "tiered" must match the slot key read in onSuccessPerfect, "tieredPoster",
        // for the banner to fill.
        map.put("pageName", "tiered");
        OKHttp.get(map, "https://mall.shop.example/api/promotion/ad/byPage", new StringCallBack<HttpRoot<HashMap<String, HomeUnit>>>(MyApp.instance) {

            @Override
            public void onSuccessOther(Response<HttpRoot<HashMap<String, HomeUnit>>> response) {
                // A result routed here only shows the server message; the banner is left empty.
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<HashMap<String, HomeUnit>>> response) {
                // Only the "tieredPoster" slot is read from the keyed content map; its items feed
                // the ad fragment created earlier.
                advFragment.setDatas(response.body().content.get("tieredPoster").getItems());

            }

            // Failures are ignored, with no feedback to the user.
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
        // Only the back button is bound here, so other ids are ignored.
        if (view.getId() == R.id.iv_btn_back) {
            finish();
        }
    }

}
