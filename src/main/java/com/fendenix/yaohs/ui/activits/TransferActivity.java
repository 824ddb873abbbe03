/*
 * Shows the bank-transfer image. onCreateUI requests bank info, takes the image_url of the first
 * entry and loads it into dgzz_img, and any failure toasts a notice and closes the screen.
 * imageUrl is the state shared with the click handler, which only offers saving to the gallery
 * once a non-empty URL has arrived.
 */
package com.fendenix.yaohs.ui.activits;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.base.PermissionTools;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.TransBean;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;
import com.lzy.okgo.model.Response;

import java.util.List;

import toast.ToastUtils;

public class TransferActivity extends BaseActivity {
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;

    @BindView(R.id.dgzz_img)
    ImageView dgzz_img;

    public static final int INITIAL_STATE = 0;
    /**
     * Starts empty, so the save button stays inert until the request sets a URL.
     */
    public String imageUrl = "";


    @Override
    public final void onCreateUI(Bundle savedInstanceState) {

        setContentView(R.layout.activity_transfer);
        ButterKnife.bind(this);
        tvTitleCenter.setText("对公转账");
        tvTitleRight.setText("保存相册");
        OKHttp.get("https://mall.shop.example/api/common/getBankInfo", new StringCallBack<HttpRoot<List<TransBean>>>(this) {
            @Override
            public void onSuccess(Response<HttpRoot<List<TransBean>>> response) {
                // A non-200 code and an empty list both go to the else branch, and only the first
                // entry is used when several are returned.
                if (response.body().code == 200 && response.body().content.size() > 0) {
                    imageUrl = response.body().content.get(0).image_url;
                    // An entry that is present but has an empty URL is treated the same as no
                    // data.
                    if(TextUtils.isEmpty(imageUrl)) {
                        ToastUtils.show("暂无对公转账信息");
                        TransferActivity.this.finish();
                    } else {
                        // Memory and disk caching are both off, so each opening fetches the image
                        // anew, and MyApp.instance ties the load to the application rather than to
                        // this activity.
                        Glide.with(MyApp.instance).asBitmap().load(ImageLoader.resolveImageSource(imageUrl)).skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(dgzz_img);
                    }

                } else {
                    ToastUtils.show("暂无对公转账信息");
                    TransferActivity.this.finish();
                }
            }

            @Override
            public void onError(Response<HttpRoot<List<TransBean>>> response) {
                // Runs the base error handling first, then toasts and closes.
                super.onError(response);
                ToastUtils.show("暂无对公转账信息");
                TransferActivity.this.finish();
            }
        });
    }

    @OnClick({R.id.iv_btn_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.tv_title_right:
                // Returns early while no URL has been loaded, for example before the response
                // arrives.
                if(TextUtils.isEmpty(imageUrl)) {
                    return;
                }
                PermissionTools.saveToGallery(TransferActivity.this, new PermissionResultCallback(TransferActivity.this));
                break;
        }
    }


}
