/*
 * Popup for typing the purchase count of a cart package. initView shows number in numInputEdit and
 * selects all of it, and the add and minus buttons step the text by one. The confirm button parses
 * the text, checks it against the package's minimum and quantity, and sends an updated CartGoods
 * to CartManager.updateGoodsCart. number must be set before initView runs, and cartItem before
 * confirm is tapped.
 */
package com.fendenix.yaohs.main.page_cart.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.cart_bean.CartGoods;
import com.fendenix.yaohs.main.page_cart.CartManager;
import com.fendenix.yaohs.main.page_cart.cart_view.CartBaoClickListener;
import com.fendenix.yaohs.main.page_cart.cart_view.CartBaoView;
import com.fendenix.yaohs.tools.CommonUtils;

import app.listener3.CartItemWrapper;
import toast.ToastUtils;
import session.UserSession;
import toast.ToastHelper;

/**
 * 数量输入
 */
public class XNumInputPop extends BaseXPopup implements View.OnClickListener{
    /**
     * Static, so every instance shares this field, and the last initView to run decides which view
     * dismiss and onClick use.
     */
    public static EditText numInputEdit;
    /**
     * Its target must be a CartBaoClickListener, because confirm reaches the package through
     * target.baoView.item.
     */
    public CartItemWrapper cartItem;
    /**
     * The starting count shown when the view is built.
     */
    public double number;
    public XNumInputPop(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        UserSession.hideKeyboard(context,numInputEdit);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_num_input;
    }

    @Override
    public final void initView() {
        numInputEdit = findViewById(R.id.in_num);
            numInputEdit.setText(""+ CommonUtils.formatDouble(number));
            // Selecting the whole text lets new typing replace the old count.
            numInputEdit.setSelection(0,numInputEdit.getText().toString().length());
            findViewById(R.id.c_negativeButton).setOnClickListener(this);
            findViewById(R.id.c_positiveButton).setOnClickListener(this);
            findViewById(R.id.iv_btn_add).setOnClickListener(this);
            findViewById(R.id.iv_btn_mius).setOnClickListener(this);
    }



    @Override
    public final void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.c_negativeButton:
                this.hide();
                break;
            case R.id.c_positiveButton: {
                String numberString = numInputEdit.getText().toString();
                if (TextUtils.isEmpty(numberString)){
                    ToastHelper.showShort("请输入购买数量");
                    return;
                }
                double num;
                try {
                    num = Double.parseDouble(numberString);
                }catch (Exception e ){
                    ToastHelper.showShort("请输入购买数量");
                    return;
                }
                // With no cartItem, confirm only parses the text and closes.
                if (cartItem!=null){
                    CartBaoClickListener listener = (CartBaoClickListener) cartItem.target;
                    CartBaoView baoView = listener.baoView;
                    // The range is inclusive: with a minimum of 2 and a quantity of 10, values
                    // from 2 to 10 are accepted. Outside it only a toast is shown, and the pop is
                    // hidden either way.
                    if (num < baoView.item.getMinimum()) {
                        ToastUtils.show("最少购买" + baoView.item.getMinimum() + "份");
                    } else if (num > baoView.item.getQuantity()) {
                        ToastUtils.show("最多购买" + baoView.item.getQuantity() + "份");
                    } else {
                        // The accepted value is stored on the item, then a CartGoods with an empty
                        // full-combination id, the package's basket type and pack id, and the new
                        // count goes to CartManager.
                        baoView.item.setPackNum(num);
                        CartGoods goods = new CartGoods();
                        goods.setFullCombinationId("");
                        goods.setBasketType(baoView.item.getBasketType());
                        goods.setId(baoView.item.getPackId());
                        goods.setCartTempNumber(baoView.item.getPackNum());
                        CartManager.updateGoodsCart(goods);
                    }
                }
                this.hide();

                break;
            }
            case R.id.iv_btn_add:{
                String numStr = numInputEdit.getText().toString();
                if (TextUtils.isEmpty(numStr)){
                    // Empty text starts at 1.
                    numInputEdit.setText("1");
                }else {
                    // Text that does not parse counts as 0, so add gives 1. num + 1 becomes text
                    // by string joining, for example 3 gives 4.0, and trimTrailingZeros is then
                    // applied.
                    double num = 0;
                    try {
                        num = Double.parseDouble(numStr);
                    }catch (Exception e ){}
                    numInputEdit.setText(CommonUtils.trimTrailingZeros(num + 1+""));
                }
                // setText leaves the cursor at the start, so it is moved to the end after each
                // step.
                android.support.v4.media.session.UiHelpers.moveCursorToEnd(numInputEdit);
                break;
            }
            case R.id.iv_btn_mius:{
                String numStr = numInputEdit.getText().toString();
                if (TextUtils.isEmpty(numStr)){
                    numInputEdit.setText("1");
                }else {
                    // Text that does not parse counts as 1 here. Anything below 2 becomes 1, so
                    // minus never goes below 1: 1.5 gives 1 and 5 gives 4.0 before trimming.
                    double num = 1;
                    try {
                        num = Double.parseDouble(numStr);
                    }catch (Exception e ){}
                    if (num<2){
                        numInputEdit.setText("1");
                    }else {
                        numInputEdit.setText(CommonUtils.trimTrailingZeros(num - 1+""));
                    }
                }
                android.support.v4.media.session.UiHelpers.moveCursorToEnd(numInputEdit);
                break;
            }
        }
    }
}
