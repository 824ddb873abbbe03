/*
 * Success page shown after a recharge. It sets the title, then asks the server for the ads at
 * position indexRecPay. When the first ad has an image, it preloads that image with Glide so
 * AdvertisementLoadListener can open the ad popup once the image is ready. A failed request, a
 * non-200 code or an empty list leaves the page without an ad.
 */
package com.fendenix.yaohs.main.page_min.recharge.rec_pay;

import app.util.ListUtils;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.session.UiHelpers;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageList;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.lzy.okgo.model.Response;

public class RecPayFinishActivity extends BaseXActivity {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;


    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("充值成功");

        Intent intent = getIntent();
        if (intent != null) {
            intent.getIntExtra("orderType", -1);
        }
        OKHttp.post(UiHelpers.paramsOf("position", "indexRecPay"), "https://shop.example/api/promotion/ad/adIndexByPosition", new StringCallBack<HttpRoot<XPageList<HomeItem>>>(this) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageList<HomeItem>>> response) {

                // All three checks must pass: code 200, a non-empty list, and a non-empty image
                // URL on the first item. Only that first ad is ever used.
                if (response.body().code == 200 && !ListUtils.isEmpty(response.body().content.list)
                        && !TextUtils.isEmpty(response.body().content.list.get(0).img)) {

                    final HomeItem item = response.body().content.list.get(0);
                    // DiskCacheStrategy.RESOURCE caches the decoded image on disk. preload loads
                    // it with no view attached, and the listener reacts to the outcome.
                    RequestBuilder<Drawable> requestBuilder = Glide.with(RecPayFinishActivity.this).load(item.img).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    requestBuilder.addListener(new AdvertisementLoadListener(RecPayFinishActivity.this, item)).preload();
                }
            }

            // Errors are ignored, and the page stays without an ad.
            @Override
            public void onError(Response<HttpRoot<XPageList<HomeItem>>> response) {

            }
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_rec_pay_finish;
    }

}
