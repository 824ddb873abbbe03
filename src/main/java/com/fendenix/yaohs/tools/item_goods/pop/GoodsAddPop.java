/*
 * Popup for adding one product to the cart: it shows the image, name, price, market price, stock,
 * purchase limit and a list of detail rows, with a quantity field and minus, plus, clear and
 * confirm buttons. initData reads popData, which iniCreateData sets, and the views that initView
 * binds; if either is missing, it throws NullPointerException. buildPopBean turns a Goods into the
 * PopAddBean passed as the first creation argument and adds the labelled rows that initData
 * renders. The button clicks go to GoodsAddPopClickListener, which reads popData, quantityInput,
 * priceView and priceHelper back from this object.
 */
package com.fendenix.yaohs.tools.item_goods.pop;

import android.content.Context;
import android.support.v4.media.session.GoodsAndCameraHelpers;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.base.PopAddBean;
import com.fendenix.yaohs.bean.base.PopAddItemBean;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.tools.QuantityWatcher;
import com.fendenix.yaohs.tools.item_goods.GoodsPriceView;
import com.fendenix.yaohs.tools.item_goods.GoodsStateTabsView;

import keyboard.KeyboardUtils;
import text.SpanTextBuilder;

public class GoodsAddPop extends BaseXPopup {
    /**
     * Bean taken from the first creation argument; initData and the click listener both read it.
     */
    public PopAddBean popData;
    /**
     * Created in initData; while it is still null, the confirm branch of GoodsAddPopClickListener
     * does nothing.
     */
    public QuantityWatcher priceHelper;
    public EditText quantityInput;
    public ImageView productImageView;
    public ImageView plusButton;
    public ImageView clearButton;
    public TextView productNameView;
    public TextView stockView;
    public TextView marketPriceView;
    public TextView afterDiscountPriceView;
    public TextView confirmButton;
    public TextView messageView;
    public LinearLayout itemsLayout;
    public ImageView minusButton;
    public GoodsStateTabsView tabsView;
    public GoodsPriceView priceView;
    public TextView limitView;

    public GoodsAddPop(Context context, int themeRes, Object[] data) {
        super(context, themeRes, data);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // The keyboard is hidden after the popup is dismissed, and only when the input method is
        // active; flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
        InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(quantityInput.getWindowToken(), 2);
        }
    }

    @Override
    public final void iniCreateData(Object... data) {
        super.iniCreateData(data);
        // Only data[0] is read: an empty array throws ArrayIndexOutOfBoundsException, and any
        // other type throws ClassCastException.
        popData = (PopAddBean) data[0];
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_goods_add;
    }

    @Override
    public final void initData() {
        super.initData();
        // 设置其他属性
        this.priceView.pinPrice = true;
        this.priceView.setState(4);
        this.priceView.setData(popData);
        // The after-discount text is chosen from priceEnable, the limit-buy message and the price
        // together, and written straight into afterDiscountPriceView.
        GoodsAndCameraHelpers.setAfterDiscountPrice(popData.priceEnable, popData.limit_buy_message, popData.after_discount_price, afterDiscountPriceView);
        // The limit label is set only when restriction is 1, from the opening text with the
        // trimmed maximum plus ")"; in every other case limitView keeps what the layout gives it.
        if (popData.restriction == 1)
            android.support.v4.media.session.UiHelpers.setAppendedText(new StringBuilder("(限购" + CommonUtils.trimTrailingZeros("" + popData.maximum)),
                    ")", limitView);

        // A null or empty marketPrice shows the placeholder "暂无" (none yet) in place of a
        // formatted price.
        marketPriceView.setText(TextUtils.isEmpty(popData.marketPrice) ?
                "暂无" : PriceFormatter.priceSpanFromString(popData.marketPrice));
        // Stock above 800 shows the word "充足" (plenty) instead of a number; 800 and below show the
        // trimmed quantity.
        stockView.setText((popData.quantity > 800) ? "充足"
                : CommonUtils.trimTrailingZeros("" + popData.quantity));
        // 数量加减功能
        quantityInput.setText("" + CommonUtils.formatDouble(KeyboardUtils.getDefaultQuantity(popData)));
        priceHelper = new QuantityWatcher(context, quantityInput, popData);
        priceHelper.popView = messageView;
        priceHelper.popBean = popData;
        // updateAmount gets the same default quantity that was just written into the field, so the
        // field and the watcher start from one value.
        priceHelper.updateAmount(CommonUtils.formatDouble(KeyboardUtils.getDefaultQuantity(popData)));
        // 图片
        ImageLoader.loadGoodsImage(productImageView, popData.imgUrl);
        // 商品介绍
        productNameView.setText(SpanTextBuilder.build(popData.name));

        // The rows are cleared first so that running initData again does not add them twice.
        itemsLayout.removeAllViews();
        // One row per itemList entry, in list order; an empty list leaves the layout empty, and a
        // null list throws NullPointerException.
        for (int i = 0; i < popData.itemList.size(); i++) {
            ViewGroup viewGroup = itemsLayout;
            PopAddItemBean itemBean = popData.itemList.get(i);
            // Inflated with a null parent, so the row root's XML layout params are dropped and
            // addView gives it default ones.
            View v = View.inflate(getContext(), R.layout.view_del_other_item, null);
            //根据id,获取控件
            TextView key = v.findViewById(R.id.other_name);
            TextView value = v.findViewById(R.id.other_msg);
            //设置数据,显示数据
            key.setText(itemBean.Key);
            value.setText(CommonUtils.trimTrailingZeros(itemBean.Msg));
            viewGroup.addView(v);
        }
        tabsView.setTabs(popData);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Action codes: 1 steps down, 2 steps up and 0 submits; GoodsAddPopClickListener sends
        // every code other than 0 and 1 to the step-up branch.
        minusButton.setOnClickListener(new GoodsAddPopClickListener(this, 1));
        plusButton.setOnClickListener(new GoodsAddPopClickListener(this, 2));
        confirmButton.setOnClickListener(new GoodsAddPopClickListener(this, 0));
        clearButton.setOnClickListener(new com.fendenix.yaohs.module.coupon.CouponClickListener2(this, 7));
    }

    @Override
    public final void initView() {
        super.initView();
        // The casts throw ClassCastException if a layout id holds a different widget type, and a
        // missing id leaves the field null until it is used.
        itemsLayout = (LinearLayout) findViewById(R.id.adp_lyout);
        productNameView = (TextView) findViewById(R.id.adp_name);
        priceView = (GoodsPriceView) findViewById(R.id.adp_prcie);
        marketPriceView = (TextView) findViewById(R.id.adp_jyprice);
        stockView = (TextView) findViewById(R.id.adp_kc);
        limitView = (TextView) findViewById(R.id.adp_xg);
        productImageView = (ImageView) findViewById(R.id.adp_img);
        confirmButton = (TextView) findViewById(R.id.adp_ok);
        tabsView = (GoodsStateTabsView) findViewById(R.id.adp_tabs);
        afterDiscountPriceView = (TextView) findViewById(R.id.adp_cprice);
        messageView = (TextView) findViewById(R.id.adp_msg);
        minusButton = (ImageView) findViewById(R.id.adp_min);
        quantityInput = (EditText) findViewById(R.id.adp_num);
        plusButton = (ImageView) findViewById(R.id.adp_add);
        clearButton = (ImageView) findViewById(R.id.adp_clear);
    }

    public static PopAddBean buildPopBean(Goods goods) {
        // If the conversion through JSONTools gives null, an empty bean is used, but imgUrl is
        // still read from goods, so goods itself must not be null.
        PopAddBean bean = JSONTools.modelAconvertoB(goods, PopAddBean.class);
        if (bean == null)
            bean = new PopAddBean();
        bean.imgUrl = goods.getImg();
        // Rows are added in a fixed order (manufacturer, specification, expiry, standard, package
        // unit, then the piece and middle-package counts), each only when its text is non-empty or
        // its count non-zero; e.g. a goods with only specification and unit filled and piece 10
        // gets three rows.
        if (!TextUtils.isEmpty(bean.manufacturerName))
            bean.itemList.add(new PopAddItemBean("生产厂家", bean.manufacturerName));
        if (!TextUtils.isEmpty(bean.specification))
            bean.itemList.add(new PopAddItemBean("规格", bean.specification));
        if (!TextUtils.isEmpty(bean.expirationDate))
            bean.itemList.add(new PopAddItemBean("效期", bean.expirationDate));
        if (!TextUtils.isEmpty(bean.licenseNumber))
            bean.itemList.add(new PopAddItemBean("生产标准", bean.licenseNumber));
        if (!TextUtils.isEmpty(bean.unit))
            bean.itemList.add(new PopAddItemBean("包装单位", bean.unit));
        if (bean.piece != 0)
            bean.itemList.add(new PopAddItemBean("件装数", "" + bean.piece));
        if (bean.packages != 0)
            bean.itemList.add(new PopAddItemBean("中包装", "" + bean.packages));
        return bean;
    }

}
