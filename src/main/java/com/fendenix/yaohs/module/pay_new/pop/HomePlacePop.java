/*
 * Popup that shows the draw image of a DrawBean; CashPayDrawListener opens it once Glide has the
 * image ready. initView loads app_img with the same source resolution and RESOURCE caching as the
 * preload, then sizes the image from the screen width. The image click goes to PopClickListener
 * with index 1, and the close icon goes to HomeClickListener with index 15.
 */
package com.fendenix.yaohs.module.pay_new.pop;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.pay_bean.DrawBean;
import com.fendenix.yaohs.tools.DensityUtils;
import com.fendenix.yaohs.tools.ImageLoader;

import app.home.HomeClickListener;
import math.DecimalMath;

public class HomePlacePop extends BaseXPopup {

    public ImageView advImage;
    public ImageView closeImage;

    public DrawBean drawBean;

    @Override
    public final void iniCreateData(Object... objects) {
        // The first argument must be a DrawBean, and initView reads drawBean.app_img, so this must
        // run before initView.
        drawBean = (DrawBean) objects[0];
    }

    @Override
    public final void initListener() {
        super.initListener();
        advImage.setOnClickListener(new PopClickListener(this, defaultIndex + 1));
        closeImage.setOnClickListener(new HomeClickListener(this, defaultIndex + 15));
    }

    @Override
    public final void initView() {
        super.initView();
        setAutoHide(false);
        advImage = findViewById(R.id.pop_adv_img);
        closeImage = findViewById(R.id.pop_adv_cha);

        Glide.with(getContext())
                .load(ImageLoader.resolveImageSource(drawBean.app_img))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(advImage);
        // If DecimalMath throws IllegalAccessException, the catch drops it and the image keeps the
        // height from the layout.
        try {
            int width = DensityUtils.getScreenWidth(getContext());
            // Height follows width in the ratio 436 to 375: for a screen 1080 pixels wide, 1080 /
            // 375 = 2.88 and 2.88 times 436 = 1255.68, which the int cast truncates to 1255.
            double div = DecimalMath.divide(width, 375.0, 2);
            int height = (int) DecimalMath.multiply(div, 436.0);
            ViewGroup.LayoutParams layoutParams = advImage.getLayoutParams();
            layoutParams.height = height;
            advImage.setLayoutParams(layoutParams);
        } catch (IllegalAccessException ignored) {}
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_home_adv;
    }

    public HomePlacePop(Context context, int defaultOffset, Object... objects) {
        super(context, defaultOffset, objects);
    }

    private static final int defaultIndex = 0;
}
