/*
 * Benefits page with a main image and a tappable button image. initData shows a loading view and
 * sends a GET with is_pc set to 0. VipRightCallback then hides the loading view and fills both
 * images and equityCover from the reply. Taps on the button go to the shared home click handler
 * with action code 21.
 */
package com.fendenix.yaohs.main.page_min.vip;

import android.os.Bundle;
import android.widget.ImageView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.bean.vip_bean.VipImageInfo;
import com.fendenix.yaohs.main.page_home.home.view.HomeMultiClickListener;

import java.util.HashMap;

public class VipRightActivity extends BaseXActivity {

    public static final int DEFAULT_CODE = 0;
    /**
     * Public so VipRightCallback can load images into them. initView must assign them before
     * initListener runs or the reply arrives.
     */
    public ImageView okImage,equityImage;
    /**
     * Set by the callback from the reply's equity_cover; stays null until a reply carries one.
     */
    public VipImageInfo equityCover;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vip_right;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("超级用户权益专区");
        isTopVisible(true);
        isTitleVisible(true);
    }

    @Override
    public final void initView() {
        super.initView();
        okImage = findViewById(R.id.vipr_ok);
        equityImage = findViewById(R.id.vipr_img);
    }

    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        HashMap<String, Object> params = new HashMap<>();
        params.put("is_pc",0);
        // The callback gets the application context as its base context, with this activity passed
        // separately as its owner.
        OKHttp.get(params, "https://shop.example/api/pay/config", new VipRightCallback(this, MyApp.instance));
    }

    @Override
    public final void initListener() {
        super.initListener();
        okImage.setOnClickListener(new HomeMultiClickListener(this, 21));
    }
}
