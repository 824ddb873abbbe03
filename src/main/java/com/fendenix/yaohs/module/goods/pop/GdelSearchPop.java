/*
 * Popup showing a goods card with a QR code whose text is a fixed web address followed by the
 * goods detail's own id. It is built with a context, theme and data. iniCreateData stores the
 * GoodsDetail and goods id, and initView fills the card from them. initListener routes three views
 * to GdelSearchPopClickListener with codes 0, 1 and 2, while the fxlj view gets
 * GdelSearchShareClickListener.
 */
package com.fendenix.yaohs.module.goods.pop;

import android.content.Context;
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

import popup.GdelSearchPopClickListener;
import popup.GdelSearchShareClickListener;

public class GdelSearchPop extends BaseXPopup {
    public static final int DEFAULT_VALUE = 0;
    public int goodsId;
    public GoodsDetail goodsDetail;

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

    public GdelSearchPop(Context context, int theme, Object... data) {
        super(context, theme, data);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_search_del;
    }

    @Override
    public final void iniCreateData(Object... params) {
        super.iniCreateData(params);
        goodsDetail = (GoodsDetail) params[0];
        // params[0] must be a GoodsDetail and params[1] an Integer; a null second item throws
        // NullPointerException on unboxing.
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

        // The QR text uses goodsDetail.getId(), not the goodsId field. For an id of 12, the text
        // is the fixed address with 12 appended directly after its final slash.
        Bitmap bitmap = CommonUtils.createQrCode("https://appweb.market.example/" + goodsDetail.getId());
        // The bitmap is always created, but it is only loaded when the layout contains ewmView.
        if (ewmView != null) ImageLoader.buildRequest(Glide.with(ewmView), bitmap).into(ewmView);

        // Only the first picture is shown, using its watermark URL. An empty or missing picture
        // list skips the load.
        if (!ListUtils.isEmpty(goodsDetail.getPictures())) {
            ImageLoader.loadGoodsImage(imageView, ((Goods.Img) goodsDetail.getPictures().get(0)).getWatermark());
        }

        nameView.setText(goodsDetail.getName());
        specView.setText(goodsDetail.getSpecification());
        priceView.setText(PriceFormatter.priceSpanFromString(goodsDetail.getSellingPrice()));
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Codes 0 and 1 tell the shared listener whether cxc or fxhb was tapped; the clear view
        // uses code 2.
        cxcView.setOnClickListener(new GdelSearchPopClickListener(this, 0));

        fxhbView.setOnClickListener(new GdelSearchPopClickListener(this, 1));

        // Unlike the other three views, fxlj gets a dedicated share listener with no code.
        fxljView.setOnClickListener(new GdelSearchShareClickListener(this));

        clearView.setOnClickListener(new GdelSearchPopClickListener(this, 2));
    }

}
