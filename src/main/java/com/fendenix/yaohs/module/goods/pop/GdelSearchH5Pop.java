/*
 * Popup showing a goods card with a QR code for a share-page link, built from the goods id and the
 * current user's assets id. iniCreateData must run before initView, because initView reads
 * goodsDetail and goodsId to build the QR code and fill the first picture, name, specification and
 * price. initListener then binds four views to GdelSearchH5ClickListener with codes 0 to 3.
 */
package com.fendenix.yaohs.module.goods.pop;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.home_bean.GoodsDetail;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.PriceFormatter;

import app.util.ListUtils;

import session.UserSession;

import popup.GdelSearchH5ClickListener;

public class GdelSearchH5Pop extends BaseXPopup {
    public static final int DEFAULT_VALUE = 0;

    public int goodsId;
    public GoodsDetail goodsDetail;

    protected GdelSearchH5Pop() {
        super(null);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_search_del;
    }

    public ImageView clearView;
    public ImageView imageView;
    public ImageView ewmView;
    public TextView nameView;
    public TextView specView;
    public TextView priceView;
    public TextView cxcView;
    public TextView fxhbView;
    public TextView fxljView;
    public LinearLayout fxLayout;

    @Override
    public final void iniCreateData(Object... params) {
        super.iniCreateData(params);
        goodsDetail = (GoodsDetail) params[0];
        // params[0] must be a GoodsDetail and params[1] an Integer. A wrong type throws
        // ClassCastException, and a null second item throws NullPointerException on unboxing.
        goodsId = (Integer) params[1];
    }

    @Override
    public final void initView() {
        super.initView();
        clearView = findViewById(R.id.pop_delse_clear);
        imageView = findViewById(R.id.pop_delse_img);
        ewmView = findViewById(R.id.pop_delse_ewm);
        nameView = findViewById(R.id.pop_delse_name);
        specView = findViewById(R.id.pop_delse_gg);
        priceView = findViewById(R.id.pop_delse_price);
        cxcView = findViewById(R.id.pop_delse_cxc);
        fxhbView = findViewById(R.id.pop_delse_fxhb);
        fxljView = findViewById(R.id.pop_delse_fxlj);
        fxLayout = findViewById(R.id.pop_delse_fxlyout);


        setWidthSize((LinearLayout) findViewById(R.id.pop_delse_lyout), 0.75);

        Bitmap bitmap = CommonUtils.createQrCode(getShareUrl());
        // The QR bitmap is built in every case, but it is loaded only when ewmView exists in the
        // layout.
        if (ewmView != null) ImageLoader.buildRequest(Glide.with(ewmView), bitmap).into(ewmView);

        // Only the first picture's watermark image is loaded. With no pictures, the image view
        // keeps whatever the layout gives it.
        if (!ListUtils.isEmpty(goodsDetail.getPictures())) {
            ImageLoader.loadGoodsImage(imageView, ((Goods.Img) goodsDetail.getPictures().get(0)).getWatermark());
        }

        nameView.setText(goodsDetail.getName());
        specView.setText(goodsDetail.getSpecification());
        // The selling price string is turned by PriceFormatter into the styled text set on the
        // price view.
        priceView.setText(PriceFormatter.priceSpanFromString(goodsDetail.getSellingPrice()));
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The integer tells the shared listener class which view was tapped: 0 cxc, 1 fxhb, 2
        // fxlj, 3 clear.
        cxcView.setOnClickListener(new GdelSearchH5ClickListener(this, 0));
        fxhbView.setOnClickListener(new GdelSearchH5ClickListener(this, 1));

        fxljView.setOnClickListener(new GdelSearchH5ClickListener(this, 2));

        clearView.setOnClickListener(new GdelSearchH5ClickListener(this, 3));

    }

    public final String getShareUrl() {
        // Called from initView, so goodsId must already be set by iniCreateData. The user id is
        // read on each call. With goodsId 12 and user id 7, the link ends goodsId=12&userId=7.
        return "https://appweb.store.example/#/sharePage?goodsId=" + goodsId + "&userId=" + UserSession.getUserInfo().assets.id;
    }
}
