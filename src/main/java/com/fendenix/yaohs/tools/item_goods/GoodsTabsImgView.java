/*
 * Shows goods tag images in a wrapping layout that stays hidden until data arrives. Each public
 * entry point, taking Goods, CartGoods or PopAddBean, hides the view when its goodsTag list is
 * empty. Otherwise it makes the view visible and rebuilds the layout with one inflated tag per
 * list entry.
 */
package com.fendenix.yaohs.tools.item_goods;

import app.util.ListUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.base.PopAddBean;
import com.fendenix.yaohs.bean.cart_bean.CartGoods;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.tools.ImageLoader;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsTabsImgView extends BaseXViewGroup {

    public FlexboxLayout tabsLayout;

    public GoodsTabsImgView(Context context) {
        super(context);
    }

    public GoodsTabsImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsTabsImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_tabs_img;
    }

    @Override
    public final void iniView() {
        super.iniView();
        tabsLayout = findViewById(R.id.view_tabs_img_lyout);
        // Starts hidden, so an item with no tags takes no space before any setter runs.
        setVisibility(View.GONE);
    }


    public void setTabImg(Goods goods) {

        if (ListUtils.isEmpty(goods.getGoodsTag())) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);

            // The fallback keeps the private setTabImg from receiving null.
            List<String> tabsData = goods.getGoodsTag() != null ? goods.getGoodsTag() : new ArrayList<>();

            setTabImg(tabsData);
        }

    }

    public void setTabImgCart(CartGoods cartGoods) {


        if (ListUtils.isEmpty(cartGoods.getGoodsTag())) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);

            List<String> tabsData = cartGoods.getGoodsTag() != null ? cartGoods.getGoodsTag() : new ArrayList<>();

            setTabImg(tabsData);
        }

    }

    public void setTabImg(PopAddBean data) {

        if (ListUtils.isEmpty(data.goodsTag)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);

            List<String> tabsData = data.goodsTag != null ? data.goodsTag : new ArrayList<>();

            setTabImg(tabsData);
        }

    }


    private void setTabImg(List<String> tabsData) {
        // Old tags are removed so each call replaces the previous set.
        tabsLayout.removeAllViews();

        // Every entry adds a child, even an empty one, so child index matches list index.
        for (int i = 0; i < tabsData.size(); i++) {
            tabsLayout.addView(getInflate(tabsLayout, tabsData.get(i)));
        }
    }

    private View getInflate(ViewGroup parent, String data) {

        // Inflated without a parent; it joins the layout only through the caller's addView.
        View inflater = View.inflate(getContext(), R.layout.new_tabs_img, null);

        if (TextUtils.isEmpty(data)) {
            // An empty string still yields a child, hidden with GONE so it takes no space.
            inflater.setVisibility(View.GONE);
        } else {
            ImageView img_tab = inflater.findViewById(R.id.tag_img);
            ImageLoader.loadResolved(img_tab, data);
        }


        return inflater;
    }
}
