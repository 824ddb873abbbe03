/*
 * Popup that shows a payment QR code with its price. The creation arguments are three strings in
 * the order QR content, price text and order number. initView formats the price, draws the QR
 * bitmap into the image view through Glide, and wires the share, wx and ok buttons to
 * EwmClickListener with indexes 0, 1 and 2. Closing the popup reports 100 to its listener.
 */
package com.fendenix.yaohs.module.pay_new.pop;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.PriceFormatter;

public class EwmPop extends BaseXPopup {
    public String qrContent;
    public String priceText;
    public String orderNumber;

    public ImageView qrImage;
    public TextView priceView;
    public TextView shareButton;
    public LinearLayout qrShareLayout;
    public TextView qrTipView;
    public TextView wxButton;
    public ImageView okButton;

    @Override
    public final void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        // Each cast needs a String, or null, at that position, and fewer than three arguments
        // throw ArrayIndexOutOfBoundsException.
        qrContent = (String) objects[0];
        priceText = (String) objects[1];
        orderNumber = (String) objects[2];
        setOverlayNavigationBar(true);
    }

    @Override
    public final void initView() {
        super.initView();
        qrImage = findViewById(R.id.iv_qr);
        priceView = findViewById(R.id.tv_price);
        shareButton = findViewById(R.id.tv_btn_share);
        qrShareLayout = findViewById(R.id.iv_qr_fxlyout);
        qrTipView = findViewById(R.id.iv_qr_tip);
        wxButton = findViewById(R.id.tv_btn_wx);
        okButton = findViewById(R.id.tv_btn_ok);


        priceView.setText(PriceFormatter.priceSpanFromString(priceText));
        //生成二维码
        Bitmap bitmap = CommonUtils.createQrCode(qrContent);
        // When createQrCode returns null, the image view keeps whatever the layout gives it.
        if (bitmap != null) {
            // The application instance, not the popup's context, owns this Glide load, so the load
            // is not tied to this popup's lifecycle.
            Glide.with(MyApp.instance).load(bitmap)
                    .dontAnimate()
                    .into(qrImage);
        }


        shareButton.setOnClickListener(new EwmClickListener(this, defaultIndex));
        wxButton.setOnClickListener(new EwmClickListener(this, defaultIndex + 1));
        okButton.setOnClickListener(new EwmClickListener(this, defaultIndex + 2));
    }

    @Override
    public final void onDismiss() {
        super.onDismiss();
        // getListener() is dereferenced directly, so a listener must be set before the popup is
        // dismissed.
        getListener().onCallback(100);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_ewm;
    }


    public EwmPop(Context context, int defaultOffset, Object... objects) {
        super(context, defaultOffset, objects);
    }

    private static final int defaultIndex = 0;
}
