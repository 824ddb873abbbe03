/*
 * Shows the add-to-cart control of a goods item, either as a cart icon with a count badge or as a
 * go-to-buy text. setData(Goods) converts the goods to a PopAddBean and hands it to
 * setData(PopAddBean). That method picks one of the two modes from ac_type and then refreshes the
 * badge and the icon. The show flag, set through setShow before setData, hides the whole control.
 */
package com.fendenix.yaohs.tools.item_goods;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.base.PopAddBean;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.tools.CommonUtils;

public class GoodsAddView extends BaseXViewGroup {
    public ImageView cartImg;//购物车图片
    public TextView numText;//购物车数量
    public TextView goText;//去购买
    /**
     * Read only in setData, so a change made through setShow takes effect on the next setData
     * call.
     */
    public boolean show = true;//显示隐藏

    public GoodsAddView(Context context) {
        super(context);
    }

    public GoodsAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_add;
    }

    @Override
    public final void iniView() {
        super.iniView();
        FrameLayout cartLyout = findViewById(R.id.view_gadd_cart_lyout);
        cartImg = findViewById(R.id.view_gadd_cart);
        numText = findViewById(R.id.view_gadd_num);
        goText = findViewById(R.id.view_gadd_go);
    }

    /**
     * 购物图标
     */
    public void setCartImg(boolean cartImgState) {
        if (cartImgState) {
            cartImg.setImageResource(R.drawable.icon_home_shop);
        } else {
            cartImg.setImageResource(R.drawable.icon_home_shop_un);
        }
    }

    /**
     * 购物车数量
     */
    public void setCartNum(double mnum) {
        // Zero or negative counts hide the badge, and counts above 99 are capped: 150 shows "99+",
        // while 3 shows "x" followed by CommonUtils' formatting of 3.
        if (mnum > 0) {
            if (mnum > 99) {
                numText.setText("99+");
            } else {
                numText.setText("x" + CommonUtils.formatDouble(mnum));
            }
            numText.setVisibility(VISIBLE);
        } else {
            numText.setVisibility(GONE);
        }
    }

    public void setData(Goods mGoods) {
        PopAddBean popAddBean = JSONTools.modelAconvertoB(mGoods, PopAddBean.class);
        setData(popAddBean);
    }

    public void setData(PopAddBean mGoods) {
        if (!show) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Any non-zero ac_type switches to the go-to-buy text; zero shows the cart icon and
            // the badge instead.
            if (mGoods.ac_type != 0) {
                cartImg.setVisibility(GONE);
                numText.setVisibility(GONE);
                goText.setVisibility(VISIBLE);
            } else {
                cartImg.setVisibility(VISIBLE);
                numText.setVisibility(VISIBLE);
                goText.setVisibility(GONE);
            }
        }
        // These calls run even when show is false, and setCartNum sets the badge visibility last,
        // so its choice overrides the one made in the branch above.
        setCartNum(mGoods.cartBasketCount);
        // A positive quantity selects the icon_home_shop image; zero or less selects
        // icon_home_shop_un.
        setCartImg(mGoods.quantity > 0);
    }

    public void setShow(boolean show) {
        this.show = show;
    }


}
