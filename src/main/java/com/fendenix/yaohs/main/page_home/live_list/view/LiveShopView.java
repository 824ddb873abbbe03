/*
 * A bar that lists a live's goods. iniView finds the row container inside the inflated layout, and
 * setData rebuilds that container from scratch on each call.
 */
package com.fendenix.yaohs.main.page_home.live_list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.tools.DensityUtils;
import com.fendenix.yaohs.tools.ImageLoader;

import java.util.List;

public class LiveShopView extends BaseXViewGroup {

    public LinearLayout shopLayout;

    public LiveShopView(Context context) {
        super(context);
    }

    public LiveShopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveShopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_live_shop;
    }

    @Override
    public void iniView() {
        super.iniView();
        // setData writes into this container, so it relies on this lookup having already run.
        shopLayout = findViewById(R.id.live_shop_lyout);
    }

    /** Shows the live's goods, one row each (picture and name); no goods hides the bar. */
    public void setData(List<Goods> goodsList) {
        // Old rows are cleared first, so calling this again with a new list replaces the rows
        // instead of appending to them.
        shopLayout.removeAllViews();
        // A null or empty list hides the bar. Visibility is set before the null check so that the
        // null case also ends up hidden.
        setVisibility(goodsList == null || goodsList.isEmpty() ? GONE : VISIBLE);
        if (goodsList == null) return;
        // 40dp is converted to pixels once and used as both the width and height of every picture.
        int size = DensityUtils.dp2px(40f);
        for (Goods goods : goodsList) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            ImageView image = new ImageView(getContext());
            ImageLoader.loadImage(image, goods.getPicture());
            row.addView(image, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(getContext());
            name.setText(goods.getName());
            row.addView(name);
            shopLayout.addView(row);
        }
    }
}
