/*
 * Shows one product card with its name, manufacturer, specification, formatted price and
 * thumbnail, plus a buy button. iniView finds the child views, and initListener and setData both
 * rely on those lookups having run first.
 */
package com.fendenix.yaohs.main.page_home.live.hv_play.view.shop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.main.page_cart.cart_view.IntClickListener;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.tools.ImageLoader;
import com.gardevan.live.bean.GoodsData;

import app.privatro.PrivaTroGoodsClickListener;

public class PrivaTroView extends BaseXViewGroup {


    public ImageView imageView;//商品图片
    public TextView nameView;//名称
    public TextView manufacturerView;//厂商
    public TextView specView;//规格

    public TextView priceView;//价格

    public TextView okView;//确定购买
    /**
     * Stored by setData and null until then.
     */
    public GoodsData goodsData;//商品信息

    public PrivaTroView(Context context) {
        super(context);
    }

    public PrivaTroView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivaTroView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_play_shop;
    }

    @Override
    public final void iniView() {
        super.iniView();

        nameView = (TextView) findViewById(R.id.play_name);
        imageView = (ImageView) findViewById(R.id.play_img);
        manufacturerView = (TextView) findViewById(R.id.play_gs);
        specView = (TextView) findViewById(R.id.play_gg);
        priceView = (TextView) findViewById(R.id.play_price);
        okView = (TextView) findViewById(R.id.play_ok);

    }

    @Override
    public final void initListener() {
        super.initListener();

        // The click listener gets the whole card, not just the data, so setData should run before
        // the button can be tapped.
        okView.setOnClickListener(new PrivaTroGoodsClickListener(this));

        // The price text is clickable too; it gets its own listener built with the fixed code 13.
        priceView.setOnClickListener(new IntClickListener(13));
    }


    /**
     * 商品信息
     */
    public void setData(GoodsData goodsData) {
        // Neither goodsData nor its goods field is null-checked, so a null at either level throws
        // here.
        this.goodsData = goodsData;

        nameView.setText(goodsData.goods.name);

        manufacturerView.setText(goodsData.goods.manufacturerName);

        specView.setText(goodsData.goods.specification);

        // The raw price string goes through PriceFormatter to become styled span text rather than
        // plain text.
        priceView.setText(PriceFormatter.priceSpanFromString(goodsData.goods.price));

        // The thumbnail is loaded through the app's ImageLoader helper.
        ImageLoader.loadGoodsImage(imageView, goodsData.goods.thumbnail);


    }
}
