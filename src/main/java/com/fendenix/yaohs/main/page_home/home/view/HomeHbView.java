/*
 * Shows an overlay with a clear image and an ok image whose picture comes from setData, and can
 * send a GET request with client_type 0. Clicks go to HbClickListener with index 0 for the clear
 * image and 1 for the ok image. The private request method is reached from outside only through
 * the static requestHongBao. A perfect success hides the view itself, so showing it again is left
 * to setVis.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.HomeHongBaoBean;
import com.fendenix.yaohs.tools.ImageLoader;
import com.lzy.okgo.model.Response;
import toast.ToastUtils;

import java.util.HashMap;

public class HomeHbView extends BaseXViewGroup {

    public ImageView clearImg;
    public ImageView okImg;

    @Override
    public int getLayoutId() {
        return R.layout.view_home_hb;
    }

    public HomeHbView(Context context) {
        super(context);
    }

    public HomeHbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Static entry point that lets holders of a view trigger its private request method.
     */
    public static void requestHongBao(HomeHbView view) {
        view.getHongBaoReceive();
    }

    @Override
    public final void iniView() {
        super.iniView();

        clearImg = (ImageView) findViewById(R.id.home_hb_clear);
        okImg = (ImageView) findViewById(R.id.home_hb_ok);

        clearImg.setOnClickListener(new HbClickListener(this, 0));
        okImg.setOnClickListener(new HbClickListener(this, 1));
    }

    public void setData(HomeHongBaoBean bean) {
        ImageLoader.loadResolved(okImg, bean.img);
    }


    public void setVis(boolean vis){
        setVisibility(vis ? VISIBLE : GONE);
    }

    private void getHongBaoReceive() {
        HashMap<String, Object> params = new HashMap<>();

        params.put("client_type", 0);


        OKHttp.get(params, "https://mall.shop.example/api/promotion/coupon/receiveHongbao",
                new StringCallBack<HttpRoot<String>>(getContext()) {
                    // In this case only the server's message is toasted and the view stays on
                    // screen.
                    @Override
                    public void onSuccessOther(Response<HttpRoot<String>> response) {
                        ToastUtils.show(response.body().message);
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                        // The view hides itself before the fixed confirmation toast appears.
                        HomeHbView.this.setVisibility(GONE);
                        ToastUtils.show("红包领取成功");
                    }

                    // Left empty: no state is reset when the request ends, whichever callback ran.
                    @Override
                    public void onFinish() {

                    }
                });
    }
}
