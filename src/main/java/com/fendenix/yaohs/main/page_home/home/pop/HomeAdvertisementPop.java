/*
 * Shows one HomeItem advertisement image in a masked popup that does not hide by itself. The item
 * arrives as the first constructor extra. The image is loaded with Glide and its height is scaled
 * to the screen width. Taps on the image and on the close icon go to listeners built with fixed
 * codes.
 */
package com.fendenix.yaohs.main.page_home.home.pop;

import app.home.HomeClickListener;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.module.coupon.CouponClickListener2;
import com.fendenix.yaohs.tools.DensityUtils;
import com.fendenix.yaohs.tools.ImageLoader;

import math.DecimalMath;

public class HomeAdvertisementPop extends BaseXPopup {

    public HomeItem item;
    public ImageView advImage;
    public ImageView closeImage;

    public HomeAdvertisementPop(final Context context,int mode, final Object... objects) {
        super(context,mode,objects);
    }

    @Override
    public final void iniCreateData(final Object... objects) {
        // There is no fallback here: objects must hold a HomeItem at index 0.
        item = (HomeItem) objects[0];
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_home_adv;
    }

    @Override
    public final void initView() {
        super.initView();
        setAutoHide(false);
        setOverlayMask(true);
        advImage = findViewById(R.id.pop_adv_img);
        closeImage = findViewById(R.id.pop_adv_cha);
        //图片动态处理
        Glide.with(getContext()).load(ImageLoader.resolveImageSource(item.img))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(advImage);
        try {
            // The height keeps a 375:436 design ratio. For a screen width of 1080, scale is
            // 1080/375 to two places, which is 2.88. The height is then 2.88 × 436 = 1255.68,
            // which the int cast truncates to 1255.
            double width = DensityUtils.getScreenWidth(getContext());
            double rate = 375d;
            double scale = DecimalMath.divide(width, rate, 2);
            int height = (int) DecimalMath.multiply(scale, 436);
            ViewGroup.LayoutParams layoutParams = advImage.getLayoutParams();
            layoutParams.height = height;
            advImage.setLayoutParams(layoutParams);
        } catch (final IllegalAccessException ignored) {

        }

    }

    @Override
    public final void initListener() {
        super.initListener();
        advImage.setOnClickListener(new CouponClickListener2(this,19));
        closeImage.setOnClickListener(new HomeClickListener(this,28));
    }
}
