/*
 * Renders a goods' tag list as a wrapping row of images. Every setTabs overload ends in
 * renderTabs; Goods and CartGoods are first converted to PopAddBean through JSONTools so that its
 * goodsTag list can be used. renderTabs hides the whole view for an empty list. Otherwise it
 * clears the old tags and inflates one image per non-empty string, loaded through
 * ImageLoader.loadResolved.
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
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.base.PopAddBean;
import com.fendenix.yaohs.bean.cart_bean.CartGoods;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.tools.DensityUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class GoodsStateTabsView extends BaseXViewGroup {

    public FlexboxLayout tabsLayout;

    /**
     * 1 keeps the layout's own margins, and any other value becomes the tag image's top margin in
     * pixels. It is read only while rendering, so setMarginTop must come before setTabs.
     */
    public int marginTop = 1;

    @Override
    public int getLayoutId() {
        return R.layout.view_tabs;
    }

    @Override
    public final void iniView() {
        super.iniView();
        tabsLayout = findViewById(R.id.view_tabs_lyout);
    }

    public GoodsStateTabsView(Context context) {
        super(context);
    }

    public GoodsStateTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabs(CartGoods goods) {
        PopAddBean popAddBean = JSONTools.modelAconvertoB(goods, PopAddBean.class);
        setTabs(popAddBean);
    }

    public void setTabs(Goods goods) {
        PopAddBean popAddBean = JSONTools.modelAconvertoB(goods, PopAddBean.class);
        setTabs(popAddBean);
    }

    public void setTabs(PopAddBean data) {
        List<String> list = data.goodsTag;
        renderTabs(0, list);
    }

    public final void renderTabs(int sta, List<String> data) {
        if (ListUtils.isEmpty(data)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);

            // Clearing first makes repeated calls replace the tags instead of appending to them.
            tabsLayout.removeAllViews();

            for (String msg : data) {
                View v = null;

                // Empty strings add no child, so the tag count can be smaller than the list.
                if (!TextUtils.isEmpty(msg)) {
                    v = View.inflate(getContext(), R.layout.new_tabs_img, null);
                    ImageView imageView = v.findViewById(R.id.tag_img);
                    if (imageView != null && marginTop != 1) {
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
                        lp.topMargin = marginTop;
                        // The right margin is converted from 4 dp, while marginTop is used as
                        // given.
                        lp.rightMargin = DensityUtils.dpToPx(4);

                        imageView.setLayoutParams(lp);
                    }
                    ImageLoader.loadResolved(imageView, msg);
                }

                if (v != null) {
                    tabsLayout.addView(v);
                }
            }
        }

    }

    public void setTabs(List<String> data) {
        renderTabs(0, data);
    }

    public void setMarginTop(int top) {
        marginTop = top;
    }
}
