/*
 * Renders promotion tags as a wrapping row of image icons in a FlexboxLayout. Every setter passes
 * tag codes to createTagView, which maps a fixed set of codes to drawables and returns null for
 * anything else, so unknown or empty codes add nothing to the row. The bulk setters clear the row
 * first and control visibility, while the single-tag setter appends. CartGoods and Goods inputs
 * are converted to PopAddBean before rendering.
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
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 购物车尾部标签
 */
public class GoodsTypeTabsView extends BaseXViewGroup {

    public FlexboxLayout tabsLayout;
    /**
     * 1 means the icon keeps its layout margins. Any other value becomes the raw top margin plus a
     * 4dp right margin, applied only when an icon is created.
     */
    public int marginTop = 1;
    public List<String> filterLabels = new ArrayList<>(Arrays.asList("4", "17", "18", "22", "37","46"));

    public List<String> getFilterLabels() {
        return filterLabels;
    }

    public GoodsTypeTabsView(Context context) {
        super(context);
    }

    public GoodsTypeTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsTypeTabsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_tabs;
    }

    @Override
    public final void iniView() {
        super.iniView();
        tabsLayout = findViewById(R.id.view_tabs_lyout);
    }

    /**
     * Only the label list is drawn; goodsTag only takes part in the visibility check. A bean whose
     * label list is empty but whose goodsTag list is not therefore leaves a visible, empty row.
     */
    public void setTabs(PopAddBean pop) {
        if (pop == null) setVisibility(GONE);
        else if (ListUtils.isEmpty(pop.goodsTag) && ListUtils.isEmpty(pop.label)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(VISIBLE);
            // Clearing first makes repeated calls replace the icons instead of appending to them.
            tabsLayout.removeAllViews();
            List<String> stps = pop.label;
            if (stps != null) {
                for (String stp : stps) {
                    if (TextUtils.isEmpty(stp)) continue;
                    View view = createTagView(stp);
                    if (view != null)
                        tabsLayout.addView(view);
                }
            }
        }
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    /**
     * A null or empty list hides the view; otherwise the row is rebuilt and shown, even when no
     * entry maps to an icon.
     */
    public void setTabs(List<String> strings) {
        if (ListUtils.isEmpty(strings)) setVisibility(View.GONE);
        else {
            setVisibility(View.VISIBLE);
            tabsLayout.removeAllViews();
            for (String tag : strings) {
                if (TextUtils.isEmpty(tag)) continue;
                View view = createTagView(tag);
                if (view != null) tabsLayout.addView(view);
            }
        }
    }

    /**
     * Converted with JSONTools.modelAconvertoB; a null result hides the view through
     * setTabs(PopAddBean).
     */
    public void setTabs(CartGoods cg) {
        setTabs(JSONTools.modelAconvertoB(cg, PopAddBean.class));
    }

    public void setTabs(Goods g) {
        setTabs(JSONTools.modelAconvertoB(g, PopAddBean.class));
    }

    /**
     * Appends without clearing the row, and turns visibility on only when the code has an icon, so
     * an unknown code leaves the row and its visibility untouched.
     */
    public void setTabs(String tag) {
        View view = createTagView(tag);
        if (view != null) {
            setVisibility(VISIBLE);
            tabsLayout.addView(view);
        }
    }

    // Unknown tags have no icon and produce no view
    public final View createTagView(String tag) {
        // 0 marks "no icon", since valid drawable resource ids are non-zero; null or empty tags
        // keep this value and return null.
        int icon = 0;
        if (!TextUtils.isEmpty(tag)) {
            switch (tag) {
                case "4":
                    icon = R.drawable.icon_pai_mz;
                    break;
                case "10":
                    icon = R.drawable.icon_pai_tj;
                    break;
                case "11":
                    icon = R.drawable.icon_pai_jms;
                    break;
                case "12":
                    icon = R.drawable.icon_pai_zb;
                    break;
                case "14":
                    icon = R.drawable.icon_pai_pt;
                    break;
                case "17":
                    icon = R.drawable.icon_pai_hg;
                    break;
                case "18":
                    icon = R.drawable.icon_pai_zhg;
                    break;
                case "21":
                    icon = R.drawable.icon_pai_xt;
                    break;
                case "22":
                    icon = R.drawable.icon_pai_zhmz;
                    break;
                case "36":
                    icon = R.drawable.icon_pai_ms;
                    break;
                case "37":
                    icon = R.drawable.icon_pai_dpmj;
                    break;
                case "45":
                    icon = R.drawable.icon_pai_jtj;
                    break;
                case "46":
                    icon = R.drawable.icon_pai_zf;
                    break;
                case "47":
                    icon = R.drawable.icon_pai_jjg;
                    break;
            }
        }
        if (icon == 0) return null;
        View v = View.inflate(getContext(), R.layout.new_tabs_img, null);
        ImageView tagIV = v.findViewById(R.id.tag_img);
        // If the layout has no tag_img, icon and margin setup are skipped, but the inflated view
        // is still returned and added.
        if (tagIV != null) {
            tagIV.setImageResource(icon);
            if (marginTop != 1) {
                // The cast assumes the image view's parent in new_tabs_img gives it margin-capable
                // layout params.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) tagIV.getLayoutParams();
                lp.topMargin = marginTop;
                lp.rightMargin = DensityUtils.dpToPx(4);
                tagIV.setLayoutParams(lp);
            }
        }
        return v;
    }

    public void setFilterLabels(List<String> filterLabels) {
        this.filterLabels = filterLabels;
    }

    public void setFilterActive(boolean filterActive) {
    }
}
