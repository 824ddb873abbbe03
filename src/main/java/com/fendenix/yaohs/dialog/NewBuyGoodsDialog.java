/*
 * Presents a buy popup for any IGood, showing image, name, maker, specification, optional minimum
 * and limit info, expiry date and price, with a quantity field. initView looks up the views by id,
 * and fillData writes the goods into them and seeds the quantity. Both constructors call fillData
 * right after super. Each button gets a DialogClickListener that carries a per-button code.
 * dismiss also hides the soft keyboard for the quantity field.
 */
package com.fendenix.yaohs.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.goods.IGood;
import com.fendenix.yaohs.module.activits.fragment.DiscountGoodsHolder;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.tools.QuantityWatcher;
import com.fendenix.yaohs.tools.item_goods.GiftAdapterController;

import keyboard.KeyboardUtils;
import session.UserSession;

public class NewBuyGoodsDialog extends BaseXPopup {

    public final IGood goods;
    public TextView nameView;
    public TextView companyView;
    public TextView modelView;
    public ImageView imageView;
    public TextView timeView;
    public TextView priceView;
    public TextView infoView;
    public EditText inputField;
    /**
     * Set only by the three-argument constructor and stays null when the two-argument one is used.
     */
    public DiscountGoodsHolder cartTarget;

    public NewBuyGoodsDialog(Activity context, IGood g) {
        super(context, 2);
        goods = g;
        fillData();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_layout_buy_goods;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initView() {
        super.initView();
        imageView = findViewById(R.id.iv_img);
        nameView = findViewById(R.id.tv_name);
        companyView = findViewById(R.id.tv_company);
        modelView = findViewById(R.id.tv_model);
        timeView = findViewById(R.id.tv_time);
        priceView = findViewById(R.id.tv_price);
        infoView = findViewById(R.id.tv_info);
        inputField = findViewById(R.id.et_in);
        setKeyBoard();
        ConstraintLayout layout = findViewById(R.id.buy_dialog_layout);
    }

    public final void fillData() {
        IGood good = goods;
        ImageLoader.loadImageDefault(imageView, good.getImg());
        nameView.setText(good.getName());
        companyView.setText(good.getManufacturerName());
        modelView.setText(good.getSpecification());
        String info = "";
        // The minimum part is added only for a positive minimum; for a minimum of 5 it is
        // formatDouble(5), then the unit, then the start-purchase suffix and a space.
        if (good.getMinNum() > 0)
            info = CommonUtils.formatDouble(good.getMinNum()) + good.getUnit() + "起购 ";
        // The limit text is appended only when the maximum is positive and Restriction() returns
        // exactly 1.
        if (good.getBuyMax() > 0 && good.Restriction() == 1) {
            info = GiftAdapterController.startBuilderWith(info, "限购")
                    .append(CommonUtils.formatDouble(good.getBuyMax()))
                    .append(good.getUnit())
                    .toString();
        }
        // An empty info string hides the row with GONE, so it takes no layout space.
        if (info != null && info.length() > 0) {
            infoView.setText(info);
            infoView.setVisibility(View.VISIBLE);
        } else {
            infoView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(good.getDateTime())) {
            timeView.setVisibility(View.GONE);
        } else {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText("效期：" + good.getDateTime());
        }
        // When the price is not enabled, the price slot shows an under-review label instead of a
        // number.
        if (good.isPriceEnable()) {
            priceView.setText(PriceFormatter.priceSpanFromString(good.getBuyPrice()));
        } else {
            priceView.setText("审核中");
        }
        inputField.setText(CommonUtils.formatDouble(KeyboardUtils.getInitialQuantity(goods)));
        android.support.v4.media.session.UiHelpers.moveCursorToEnd(inputField);
        inputField.requestFocus();
        new QuantityWatcher(context, inputField, good);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // The keyboard is hidden after the base dismiss has run.
        UserSession.hideKeyboard(context, inputField);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Each button gets its own listener, built with this dialog and a distinct code: 1 for
        // close, 2 for decrease, 3 for increase and 0 for the submit button.
        findViewById(R.id.iv_btn_close).setOnClickListener(new DialogClickListener(this, 1));
        findViewById(R.id.iv_btn_cut).setOnClickListener(new DialogClickListener(this, 2));
        findViewById(R.id.iv_btn_add).setOnClickListener(new DialogClickListener(this, 3));
        findViewById(R.id.tv_btn).setOnClickListener(new DialogClickListener(this, 0));
    }

    public NewBuyGoodsDialog(FragmentActivity context, final IGood g, DiscountGoodsHolder tg) {
        super(context, 2);
        goods = g;
        cartTarget = tg;
        fillData();
    }

}
