/*
 * Shows one image in a zoomable PhotoView. The image address arrives as the "url" intent extra,
 * and Glide loads it after it passes through ImageLoader.resolveImageSource.
 */
package com.fendenix.yaohs.ui.activits;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;
import com.fendenix.yaohs.tools.ImageLoader;
import com.luck.picture.lib.photoview.PhotoView;

public class PicturePreviewActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.photo_view)
    PhotoView photoView;

    public static final int INITIAL_STATE = 0;

    public String url;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_picture);
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("url");

        // Looks the view up again after binding, and the null check below skips loading when the
        // layout has no photo_view.
        photoView = (PhotoView) findViewById(R.id.photo_view);
        String url = this.url;
        if (null != photoView) {
            // RGB_565 uses 2 bytes per pixel instead of 4, halving bitmap memory at the cost of
            // alpha. RESOURCE keeps only the decoded result on disk, and the default icon covers
            // both loading and failure.
            Glide.with((Context) this)
                    .load(ImageLoader.resolveImageSource(url))
                    .format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.icon_img_default)
                    .error(R.drawable.icon_img_default)
                    .dontAnimate()
                    .into(photoView);
        }

        tvTitleCenter.setText("浏览");
    }

    @OnClick({R.id.iv_btn_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        // tv_title_right is listed in @OnClick but has no case here, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
        }
    }
}
