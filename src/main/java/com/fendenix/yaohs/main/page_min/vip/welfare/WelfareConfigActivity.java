/*
 * Shows a welfare campaign page whose full-screen cover image comes from the pay config request,
 * with a confirm button and a back area. The base activity drives the hooks: initCreate hides both
 * bars, initView binds bgImage, backLayout and okButton, initData requests the config, and
 * initListener gives each button a WelfareClickListener. The response callback writes into
 * bgImage, which initView assigns. An empty cover closes the page straight away.
 */
package com.fendenix.yaohs.main.page_min.vip.welfare;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.vip_bean.WelfConfig;
import com.fendenix.yaohs.tools.ImageLoader;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class WelfareConfigActivity extends BaseXActivity {
    /**
     * Action code for the confirm button; DEFAULT_INDEX + 1 is used for the back area in
     * initListener.
     */
    public final static int DEFAULT_INDEX = 0;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        // Both the top bar and the title bar are hidden so the cover image fills the screen, and
        // the immersion bar's dark-text flag is turned off.
        isTopVisible(false);
        isTitleVisible(false);
        getImmersionBar().upStatusBarTextDark(false);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_config_welfare;
    }

    public ImageView bgImage;
    public LinearLayout backLayout;
    public TextView okButton;

    @Override
    public final void initView() {
        super.initView();
        bgImage = findViewById(R.id.wel_img_bg);
        backLayout = findViewById(R.id.wel_back);
        okButton = findViewById(R.id.wel_ok);
    }

    @Override
    public final void initData() {
        super.initData();
        // Each of the three callbacks hides the loading view, so it never stays up after a reply
        // or a failure.
        showLoadingView();

        Map<String, Object> normalParams = new HashMap<>();
        normalParams.put("is_pc", 0);
        OKHttp.get(normalParams, "https://shop.example/api/pay/config", new StringCallBack<HttpRoot<WelfConfig>>(MyApp.instance) {

            @Override
            public void onSuccessPerfect(Response<HttpRoot<WelfConfig>> response) {
                hideLoadingView();
                // TextUtils.isEmpty treats both null and "" as empty, so either one takes the
                // branch that closes the page.
                if (!TextUtils.isEmpty(response.body().content.cover)) {
                    ImageLoader.loadGoodsImageQuiet(bgImage, response.body().content.cover);
                } else {
                    // No active campaign: tell the user and close the page
                    ToastUtils.show("暂无活动");
                    finish();
                }
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<WelfConfig>> response) {
                hideLoadingView();
                // Here the server's message is shown, but unlike the empty-cover case the page
                // stays open.
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onError(Response<HttpRoot<WelfConfig>> response) {
                // On error only the loading view is cleared; no toast appears and the page stays
                // open.
                hideLoadingView();
            }
        });

    }

    @Override
    public final void initListener() {
        super.initListener();
        okButton.setOnClickListener(new WelfareClickListener(this, DEFAULT_INDEX));
        backLayout.setOnClickListener(new WelfareClickListener(this, DEFAULT_INDEX + 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the front, including the first show after creation, so getVipPop
        // is asked again each time.
        PublicHttp.getInstance().getVipPop();
    }
}
