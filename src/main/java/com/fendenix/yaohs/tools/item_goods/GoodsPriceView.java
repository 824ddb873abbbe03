/*
 * Shows a goods price inside a view inflated from view_goods_price. setData(Goods) turns the goods
 * into a PopAddBean through GoodsAddPop.buildPopBean and passes it to setData(PopAddBean). That
 * method derives a retail price and a comparison price, stores the retail price in acPrice and
 * xiugaiPrice, and hands both prices to bindPrice to fill the views. iniView must bind the child
 * views before any setter runs, and it applies the state 0 text sizes. bindPrice reads state when
 * deciding whether a sale-blocked item stays visible.
 */
package com.fendenix.yaohs.tools.item_goods;

import app.util.ListUtils;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.base.PopAddBean;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.tools.item_goods.pop.GoodsAddPop;
import session.UserSession;

public class GoodsPriceView extends BaseXViewGroup {

    public LinearLayout priceLayout;
    public TextView priceTxt;
    public TextView price;
    public TextView priceCost;
    public LinearLayout upPriceLayout;
    public ImageView priceUp;
    public TextView upPriceRmb;
    public TextView upPriceNo;
    public TextView upPriceOk;
    public EditText upPriceEdit;
    public int state;

    public GoodsPriceView(Context context) {
        super(context);
    }

    public GoodsPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public double acPrice = 0;
    public double priceStep = 0;
    public double xiugaiPrice = 0;

    /**
     * Third condition, after cartBasketType 10 and can_change_price 1, for showing the priceUp
     * button; it starts false.
     */
    public boolean pinPrice = false;


    @Override
    public int getLayoutId() {
        return R.layout.view_goods_price;
    }


    @Override
    public final void iniView() {
        super.iniView();

        priceLayout = findViewById(R.id.tv_price_lyout);
        priceTxt = findViewById(R.id.tv_prcie_txt);
        price = findViewById(R.id.tv_price);
        priceCost = findViewById(R.id.tv_price_cost);
        priceCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        priceUp = findViewById(R.id.tv_price_up);

        upPriceLayout = findViewById(R.id.up_price_lyout);
        upPriceRmb = findViewById(R.id.up_price_rmb);
        upPriceNo = findViewById(R.id.up_price_no);
        upPriceOk = findViewById(R.id.up_price_ok);
        upPriceEdit = findViewById(R.id.up_price_edt);

        setState(0);

    }

    @Override
    public final void initListener() {
        super.initListener();

        // priceUp and upPriceNo share one listener type, told apart by mode 0 and 1, while
        // upPriceOk gets the confirm listener; each listener holds this view.
        priceUp.setOnClickListener(new PriceEditClickListener(this, 0));
        upPriceNo.setOnClickListener(new PriceEditClickListener(this, 1));
        upPriceOk.setOnClickListener(new PriceConfirmClickListener(this));

    }


    public void setData(Goods data) {
        try {
            // Set before the conversion so the step is 0.01 even when buildPopBean throws and the
            // exception is only logged.
            priceStep = 0.01;
            setData(GoodsAddPop.buildPopBean(data));
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }


    /**
     * Records the mode and resizes price, upPriceRmb and priceCost: 1 gives 22, 22 and 14; 2 gives
     * 12, 12 and 9; 0 and 3 give 16, 16 and 11.
     */
    public void setState(int state) {
        this.state = state;

        // Any other value, such as 4, only updates state and keeps the current sizes.
        switch (state) {
            case 1:
                price.setTextSize(22);
                upPriceRmb.setTextSize(22);
                priceCost.setTextSize(14);
                break;

            case 2:
                price.setTextSize(12);
                upPriceRmb.setTextSize(12);
                priceCost.setTextSize(9);
                break;


            case 3:
                price.setTextSize(16);
                upPriceRmb.setTextSize(16);
                priceCost.setTextSize(11);
                break;

            case 0:
                price.setTextSize(16);
                upPriceRmb.setTextSize(16);
                priceCost.setTextSize(11);
                break;
        }
    }


    public void setData(PopAddBean data) {

        try {

            // For the retail price, an ac_type other than 0 takes ac_price. Otherwise a non-empty
            // promotionPreTime takes promotionPrice when it is above 0, and every other case
            // parses sellingPrice. For example, ac_type 0 with promotionPreTime set,
            // promotionPrice 0 and sellingPrice "12.5" gives 12.5.
            double retailPrice = 0;

            // A failed parse or a null field is swallowed, keeping whatever was assigned before
            // the failure, or 0 if nothing was.
            try {
                if (data.ac_type != 0) {
                    retailPrice = data.ac_price;
                } else {
                    if (!TextUtils.isEmpty(data.promotionPreTime)) {
                        retailPrice = data.promotionPrice;
                        if (!(retailPrice > 0)) {
                            retailPrice = Double.parseDouble(data.sellingPrice);
                        }
                    } else {
                        retailPrice = Double.parseDouble(data.sellingPrice);
                    }
                }
            } catch (Exception ignored) {
            }

            // sellingPrice is parsed for the comparison price when ac_type is not 0 or when an
            // active promotion price exists; otherwise the bean's own retailPrice field is used.
            // For example, ac_type 0, promotionPreTime set, promotionPrice 8 and sellingPrice "10"
            // give retail 8 and comparison 10.
            double sellingPrice = 0;

            try {
                if (data.ac_type != 0) {
                    sellingPrice = Double.parseDouble(data.sellingPrice);
                } else {
                    if (!TextUtils.isEmpty(data.promotionPreTime) && data.promotionPrice > 0) {
                        sellingPrice = Double.parseDouble(data.sellingPrice);
                    } else {
                        sellingPrice = data.retailPrice;
                    }
                }
            } catch (Exception ignored) {
            }


            acPrice = retailPrice;
            xiugaiPrice = retailPrice;
            priceStep = 0.01;

            bindPrice(data, retailPrice, sellingPrice);

        } catch (Exception e) {
            LogUtils.e(e);
        }

    }

    public double getXiugaiPrice() {
        return xiugaiPrice;
    }

    public void setPinPrice(boolean pinPrice) {
    }

    public final void bindPrice(PopAddBean data, double retailPrice, double salePrice) {

        try {
            // Hidden first, so each early return below leaves them hidden unless a branch turns
            // them back on.
            priceTxt.setVisibility(GONE);
            priceCost.setVisibility(GONE);

            priceUp.setVisibility(GONE);

            //登录后进行价格展示
            if (UserSession.isLoggedIn()) {

                // With prices disabled, the price is blanked and the method returns before the
                // view's own visibility is set, so that visibility stays as it was.
                if (!data.priceEnable) {
                    price.setText("");
                    return;
                }

                // The whole view is hidden for a sale-blocked item unless state is 4.
                setVisibility(android.support.v4.media.session.GoodsAndCameraHelpers.isSaleBlocked(data) && state != 4 ? View.GONE : View.VISIBLE);

                //标记价格
                switch (data.ac_type) {
                    // priceTxt is shown for ac_type 1 or 2, for an active promotion price, or when
                    // the label string contains "44", and is hidden otherwise. Its text is blanked
                    // in every case.
                    case 1:
                        priceTxt.setText("");
                        priceTxt.setVisibility(VISIBLE);
                        break;
                    case 2:
                        priceTxt.setText("");
                        priceTxt.setVisibility(VISIBLE);
                        break;
                    default:
                        if (!TextUtils.isEmpty(data.promotionPreTime) && data.promotionPrice > 0) {
                            priceTxt.setText("");
                            priceTxt.setVisibility(VISIBLE);
                        } else if (data.label.contains("44")) {
                            priceTxt.setText("");
                            priceTxt.setVisibility(View.VISIBLE);
                        } else {
                            priceTxt.setText("");
                            priceTxt.setVisibility(View.GONE);
                        }
                        break;
                }

                //应用价格阶梯
                if (data.promotionInfo != null && data.promotionInfo.getPrice_type() == 1 && !ListUtils.isEmpty(data.promotionInfo.getDifferential_price())) {

                    // A tiered promotion shows a price range instead and returns, skipping the
                    // unit, the priceUp rule and the comparison price.
                    price.setText(getPriceRangeText(data));
                    priceCost.setVisibility(View.GONE);
                    priceUp.setVisibility(View.GONE);
                    return;
                }


                //修改价格的按钮是否显示
                priceUp.setVisibility(data.cartBasketType == 10 && data.can_change_price == 1 && pinPrice ? View.VISIBLE : View.GONE);

                // A non-empty unitR replaces unit on the bean itself, so the bean keeps the change
                // after this call.
                if (TextUtils.isEmpty(data.unitR)) {
                    data.unit = data.unit;
                } else {
                    data.unit = data.unitR;
                }

                price.setText(PriceFormatter.buildPriceSpan(retailPrice, "", data.unit, data.showUnit, ""));

                // The comparison price appears only when the retail price is at least one cent and
                // below it. Retail 8 with sale 10 shows both prices, while retail 10 with sale 10,
                // or retail 0, hides it.
                if (retailPrice > 0.009 && retailPrice < salePrice) {
                    priceCost.setText(PriceFormatter.priceSpan(salePrice));
                    priceCost.setVisibility(View.VISIBLE);
                } else {
                    priceCost.setVisibility(View.GONE);
                }


            } else { //未登录
                price.setText("");
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Builds tiered-promotion text from the first and last entries of differential_price, in list
     * order, joined by " ~ ". For example, tiers of 10, 9 and 8 give formatted 10, then " ~ ",
     * then formatted 8.
     */
    public static String getPriceRangeText(PopAddBean data) {

        String price = data.sellingPrice;

        try {

            if (data.promotionInfo != null && data.promotionInfo.getPrice_type() == 1 && !ListUtils.isEmpty(data.promotionInfo.getDifferential_price())) {

                // The condition is checked again because this static method can be called on its
                // own. Without a tiered promotion, or after an exception, it returns sellingPrice
                // unchanged.
                price = "";
                //拼接显示话的文案
                price = price + PriceFormatter.priceSpan(data.promotionInfo.getDifferential_price().get(0).getPrice());
                price = price + " ~ ";
                price = price + PriceFormatter.priceSpan(data.promotionInfo.getDifferential_price().get(data.promotionInfo.getDifferential_price().size() - 1).getPrice());

                return price;
            }

        } catch (Exception ignored) {
        }

        return price;
    }


}
