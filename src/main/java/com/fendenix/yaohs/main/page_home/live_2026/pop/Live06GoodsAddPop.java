/*
 * Popup for adding a live-stream product to the cart with a chosen quantity. iniCreateData takes
 * the product from the first argument and seeds num with the minimum order quantity after
 * clamping. initView then fills in the product details and shows that number. The minus, add,
 * confirm and close listeners, the text watcher and the focus listener all receive this popup,
 * sharing num, goods and suppressWatch through it. setNumber is the single writer of both num and
 * the field, and validateNumber turns typed text back into a bounded num.
 */
package com.fendenix.yaohs.main.page_home.live_2026.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.live_bean.LiveGoods;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.NumberEditText;
import com.fendenix.yaohs.tools.PriceFormatter;

import keyboard.KeyboardUtils;
import calc.CalcResult;

/**
 * 直播商品加入购物车
 */
public class Live06GoodsAddPop extends BaseXPopup {

    public static final int DEFAULT_MODE = 0;

    public LinearLayout rootLayout;

    //加入购物车处理对象
    public LiveGoods goods;

    public ProgressBar loadingView;
    public ImageView goodsImage;
    public TextView nameView;
    public TextView factoryView;
    public TextView specView;
    public TextView dateView;
    public TextView stockView;
    public TextView priceView;
    public TextView yPriceView;
    public TextView msgView;
    public ImageView minusView;
    public ImageView addView;
    public NumberEditText numberEdit;
    public TextView okView;
    public ImageView closeView;

    //对应购物车数量
    public double num;
    public boolean suppressWatch = false; // 防抖/循环触发的标志

    public Live06GoodsAddPop(Context context, Object... any) {
        super(context, 1, any);
    }


    @Override
    public final int getLayoutId() {
        return R.layout.pop_live_goods_06;
    }

    @Override
    public final void iniCreateData(Object... any) {
        if (any != null && any.length > 0) {
            if (any[0] instanceof LiveGoods) {
                this.goods = (LiveGoods) any[0];
                //需要处理的商品

                double limit = KeyboardUtils.minQuantity(goods);
                //起售
                CalcResult result = KeyboardUtils.clampQuantity(goods, (double) limit);
                // The clamped value, not the raw minimum, becomes the starting quantity, and
                // setMnum stores it on the product as well.
                num = result.value;

                //为商品添加购物车数量
                this.goods.setMnum(num);
            }
        }
    }

    @Override
    public final void initView() {

        rootLayout = findViewById(R.id.ll_root);
        goodsImage = findViewById(R.id.iv_goods_img);
        TextView indexView = findViewById(R.id.tv_goods_index);
        nameView = findViewById(R.id.tv_goods_name);
        factoryView = findViewById(R.id.tv_goods_factory);
        specView = findViewById(R.id.tv_goods_spec);
        dateView = findViewById(R.id.tv_goods_date);
        stockView = findViewById(R.id.tv_goods_stock);
        priceView = findViewById(R.id.tv_goods_price);
        yPriceView = findViewById(R.id.tv_goods_yprice);
        msgView = findViewById(R.id.tv_goods_msg);
        numberEdit = findViewById(R.id.et_goods_num);
        minusView = findViewById(R.id.iv_goods_min);
        addView = findViewById(R.id.iv_goods_add);
        okView = findViewById(R.id.tv_goods_ok);
        closeView = findViewById(R.id.iv_close);
        loadingView = findViewById(R.id.loading_view);

        setKeyboardAdaptive(true);
        setKeyBoard(rootLayout);

        if (goods == null) {
            return;
        }

        ImageLoader.load(goodsImage, goods.getThumbnail());
        nameView.setText(goods.getName());
        factoryView.setText(goods.getManufacturerName());
        specView.setText("规格：" + goods.getSpecification());
        dateView.setText("最近效期：" + goods.getExpirationTime());
        // Stock above 800 shows the word 充足 in place of the count; at or below 800, the count
        // itself is shown.
        stockView.setText("剩余库存：" +
                CommonUtils.trimTrailingZeros(goods.getQuantity() > 800 ? "充足" :
                        CommonUtils.trimTrailingZeros(goods.getQuantity() + "")));

        priceView.setText(PriceFormatter.format(goods.getPrice()));
        yPriceView.setText("");
        msgView.setText(
                CommonUtils.formatDouble(goods.getMinimum()) + "起订，" +
                        "最多购买" + CommonUtils.formatDouble(goods.getMaximum()));
        // The min/max message is filled in every time, but it is visible only when the product's
        // flag asks for it.
        msgView.setVisibility(
                goods.isShow_limit_number_message() ? View.VISIBLE : View.GONE);

        // Goes through setNumber, so num and the field start out in agreement.
        setNumber(num);
    }

    @Override
    public final void initListener() {

        // Every view gets the same listener class with a different code: close 1, add 2, minus 3
        // and confirm 0.
        closeView.setOnClickListener(new GoodsAddClickListener(this, 1));
        minusView.setOnClickListener(new GoodsAddClickListener(this, 3));
        addView.setOnClickListener(new GoodsAddClickListener(this, 2));
        okView.setOnClickListener(new GoodsAddClickListener(this, 0));

        // 监听 EditText 的文本变化
        numberEdit.addTextChangedListener(new GoodsAddTextWatcher(this));


        numberEdit.setOnFocusChangeListener(new GoodsAddFocusListener(this));
    }


    // 更新输入框数字的公共方法
    public final void setNumber(double num) {
        // TextWatcher callbacks run synchronously inside setText, so the flag is true while they
        // fire and false again right afterwards. This lets a watcher that reads it tell this write
        // apart from typing.
        suppressWatch = true; // 屏蔽监听
        this.num = num;
        numberEdit.setText(CommonUtils.formatDouble(num));
        // Moves the cursor after the last character, so further typing appends to the number.
        numberEdit.setSelection(numberEdit.getText().length());
        suppressWatch = false; // 恢复监听
    }


    //不能超过起售和限购
    public final boolean validateNumber() {
        //确认最终输入值
        //输入为空代表用户没输入数据
        String val = numberEdit.getText().toString();
        // Empty or blank text is treated as the minimum order quantity.
        if (TextUtils.isEmpty(val.trim())) {
            double limit = KeyboardUtils.minQuantity(goods);
            //最小起售
            num = limit;
        } else {
            try {
                num = Double.parseDouble(val);
            } catch (Exception ignore) {
                double limit = KeyboardUtils.minQuantity(goods);
                //非数字
                num = limit;
            }
        }


        //限制数量范围
        CalcResult result = KeyboardUtils.clampQuantity(
                goods,
                num
        );

        double limitVal = result.value;
        // Exact double comparison that holds only when clamping left the value unchanged. If the
        // user types 1000 and clampQuantity returns 200, the field is rewritten to 200 and the
        // method returns false. A typed 10 inside the limits returns true and leaves the field as
        // it is.
        if (num != limitVal) {
            //修正了数量
            setNumber(limitVal);
            return false;
        }
        return true;
    }
}
