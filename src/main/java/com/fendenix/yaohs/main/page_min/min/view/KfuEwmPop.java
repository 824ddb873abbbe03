/*
 * Popup that loads an image from the string passed in at creation, puts a CouponClickListener2 on
 * clearView and hands long presses on the image to KfuEwmLongClickListener. initView reads
 * qrContent, so iniCreateData must have stored it first; otherwise loadGoodsImage receives null.
 */
package com.fendenix.yaohs.main.page_min.min.view;

import android.content.Context;
import android.widget.ImageView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.module.coupon.CouponClickListener2;
import com.fendenix.yaohs.tools.ImageLoader;

import app.mine.KfuEwmLongClickListener;

public class KfuEwmPop extends BaseXPopup {

    public ImageView qrImage;
    public ImageView clearView;

    public String qrContent;//数据

    @Override
    public final void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        // The first creation argument must be a String: another type throws ClassCastException,
        // and an empty argument array throws ArrayIndexOutOfBoundsException.
        qrContent = (String) objects[0];
    }

    @Override
    public final void initListener() {
        super.initListener();
        clearView.setOnClickListener(new CouponClickListener2(this, 9));
        qrImage.setOnLongClickListener(new KfuEwmLongClickListener(this));
    }

    public KfuEwmPop(Context context, int style, Object... data) {
        super(context, style, data);
    }

    @Override
    public final void initView() {
        super.initView();

        qrImage = findViewById(R.id.kfe_img);
        clearView = findViewById(R.id.kfe_clear);

        ImageLoader.loadGoodsImage(qrImage, qrContent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_kfewm;
    }

}
