/*
 * Purchase popup with a confirm and a cancel image, each sending its index (0 or 1) to a
 * VipPurchaseClickListener. It turns on an overlay mask. Each hide reports callback code 100 to
 * the popup's listener after the base hide runs.
 */
package com.fendenix.yaohs.main.page_min.vip.pop;

import android.content.Context;
import android.widget.ImageView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;

import vip.popclick.VipPurchaseClickListener;

public class VipPurchasePop extends BaseXPopup {

    public ImageView okImage,cancelImage;

    @Override
    public final int getLayoutId() {
        return R.layout.pop_vipr;
    }

    public VipPurchasePop(Context context,int pop) {
        super(context,pop);
    }

    @Override
    public final void initListener() {
        super.initListener();
        okImage.setOnClickListener(new VipPurchaseClickListener(this, 0));
        cancelImage.setOnClickListener(new VipPurchaseClickListener(this, 1));
    }

    @Override
    public final void hide() {
        super.hide();
        getListener().onCallback(100);
    }

    @Override
    public final void initView() {
        super.initView();
        setOverlayMask(true);
        okImage = (ImageView) findViewById(R.id.pop_vipr_ok);
        cancelImage = (ImageView) findViewById(R.id.pop_vipr_no);
    }
}
