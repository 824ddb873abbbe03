/*
 * Renders a product's tags as a wrapping row of colored text badges inside a FlexboxLayout, and
 * hides the whole view when there is nothing to show. Each bulk setter clears the row and rebuilds
 * it. Label codes go through createTab, which drops codes in filterLabels while filterActive is
 * true and styles the rest. goodsTag codes are styled inline in setTabs(PopAddBean) with their own
 * code table and no filtering. CartGoods and Goods inputs are first converted to PopAddBean, and
 * marginTop must be set before tabs are built to affect them.
 */
package com.fendenix.yaohs.tools.item_goods;

import app.util.ListUtils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.base.PopAddBean;
import com.fendenix.yaohs.bean.cart_bean.CartGoods;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.tools.DensityUtils;
import com.evil.rlayout.RoundTextView;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 购物车尾部标签
 */
public class GoodsTabsView extends BaseXViewGroup {

    /**
     * Assigned in iniView; every setter adds children to it, so iniView must have run before any
     * setTabs or addTabs call.
     */
    public FlexboxLayout tabsLayout;
    /**
     * 1 is the "leave layout margins alone" value: any other number is written raw as the badge's
     * top margin and also adds a 4dp right margin. It is read only when a badge is created, so
     * badges already in the row keep their old margins.
     */
    public int marginTop = 1;
    /**
     * 是否预先过滤某些标签
     */
    public boolean filterActive = true;
    /**
     * 被过滤标签值
     */
    public List<String> filterLabels = new ArrayList<>(Arrays.asList("4", "17", "18", "22", "37","46"));

    public List<String> getFilterLabels() {
        return filterLabels;
    }

    public GoodsTabsView(Context context) {
        super(context);
    }

    public GoodsTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsTabsView(Context context, AttributeSet attrs, int defStyleAttr) {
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
     * Rebuilds the row from both lists of the bean, label entries first through createTab, then
     * goodsTag entries. The view is hidden when the bean is null or both lists are null or empty;
     * otherwise it is shown even if every entry ends up filtered or unknown, which leaves an empty
     * visible row.
     */
    public void setTabs(PopAddBean stp) {
        if (stp == null) setVisibility(GONE);
        else if (ListUtils.isEmpty(stp.goodsTag) && ListUtils.isEmpty(stp.label)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(VISIBLE);
            // Clearing first makes repeated calls replace the badges rather than append to them.
            tabsLayout.removeAllViews();
            List<String> stps = stp.label;
            List<String> temps = stp.goodsTag;
            if (stps != null) {
                for (int i = 0; i < stps.size(); i++) {
                    if (TextUtils.isEmpty(stps.get(i))) continue;
                    View v = createTab(0, stps.get(i));
                    if (v != null) tabsLayout.addView(v);
                }
            }
            if (temps != null) {
                for (int i = 0; i < temps.size(); i++) {
                    String tem = temps.get(i);
                    if (TextUtils.isEmpty(tem)) continue;
                    // goodsTag codes bypass createTab and filterLabels, and the same code can mean
                    // a different badge here; for example "11" gives the OTC label here but a
                    // different label in createTab.
                    View v = View.inflate(getContext(), R.layout.re_tabs, null);
                    RoundTextView tv = (RoundTextView) v.findViewById(R.id.tabs_text);
                    tv.setTextColor(Color.parseColor("#FFFFFF"));
                    // The cast assumes the text view's parent in re_tabs gives it margin-capable
                    // layout params.
                    if (marginTop != 1) {
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
                        lp.topMargin = marginTop;
                        lp.rightMargin = DensityUtils.dpToPx(4);
                        tv.setLayoutParams(lp);
                    }
                    switch (tem) {
                        case "6":
                            CommonHelper.setTextAndBackground(tv, "追溯码", "#6697FF", "#3070FA");
                            break;
                        case "12":
                            CommonHelper.setTextAndBackground(tv, "Rx", "#FF67A0", "#FF227A");
                            break;
                        case "11": //OTC
                            CommonHelper.setTextAndBackground(tv, "OTC", "#f53a3a", "#f53a3a");
                            break;
                        case "16":
                            CommonHelper.setTextAndBackground(tv, "OTC", "#3DE4BE", "#3CE493");
                            break;
                        case "7":
                        case "10":
                            // The two codes share colors and the ternary picks the text, so "7"
                            // shows the first label and "10" the second.
                            CommonHelper.setTextAndBackground(tv, tem.equals("7") ? "甲" : "乙", "#64BEFF", "#3C95FF");
                            break;
                        case "9":
                            CommonHelper.setTextAndBackground(tv, "门诊统筹", "#FFAD43", "#FC782D");
                            break;
                        case "13":
                            CommonHelper.setTextAndBackground(tv, "冷链", "#4ADAFF", "#1DADF5");
                            break;
                        case "14":
                        case "15":
                            CommonHelper.setTextAndBackground(tv, tem.equals("14") ? "基药" : "集采", "#30EFF2", "#15CED6");
                            break;
                        // Unknown codes still add the inflated container to the row, only with its
                        // text view gone.
                        default:
                            tv.setText("");
                            tv.setVisibility(View.GONE);
                            break;
                    }
                    tabsLayout.addView(v);
                }
            }
        }
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    /**
     * Same as addTabs with size 0, which keeps the layout's own text size.
     */
    public void setTabs(List<String> strings) {
        addTabs(0, strings);
    }

    /**
     * The cart item is converted with JSONTools.modelAconvertoB and drawn by setTabs(PopAddBean);
     * if the conversion yields null, the view is hidden.
     */
    public void setTabs(CartGoods cg) {
        setTabs(JSONTools.modelAconvertoB(cg, PopAddBean.class));
    }

    public void setTabs(Goods g) {
        setTabs(JSONTools.modelAconvertoB(g, PopAddBean.class));
    }

    /**
     * Rebuilds the row from plain codes, each through createTab with the given text size. A null
     * or empty list hides the view, and empty strings inside the list are skipped.
     */
    public final void addTabs(int size, List<String> stps) {
        if (ListUtils.isEmpty(stps)) setVisibility(View.GONE);
        else {
            setVisibility(View.VISIBLE);
            tabsLayout.removeAllViews();
            for (int i = 0; i < stps.size(); i++) {
                if (TextUtils.isEmpty(stps.get(i))) continue;
                View v = createTab(size, stps.get(i));
                if (v != null) tabsLayout.addView(v);
            }
        }
    }

    /**
     * Appends a single badge without clearing the row or changing visibility, so a hidden view
     * stays hidden. type must not be null, because createTab switches on it.
     */
    public void setTabs(String type) {
        View v = createTab(0, type);
        if (v != null) tabsLayout.addView(v);
    }

    /**
     * Returns null only for filtered codes; every other code yields an inflated badge, and for
     * unknown codes that badge has its text view gone. size goes to setTextSize, which reads it as
     * sp; 0 keeps the layout's size.
     */
    public final View createTab(int size, String type) {
        if (filterActive) {
            if (filterLabels != null && filterLabels.contains(type)) return null;
        }
        View v = View.inflate(getContext(), R.layout.re_tabs, null);
        RoundTextView tv = (RoundTextView) v.findViewById(R.id.tabs_text);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        if (size != 0) tv.setTextSize(size);
        if (marginTop != 1) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
            lp.topMargin = marginTop;
            lp.rightMargin = DensityUtils.dpToPx(4);
            tv.setLayoutParams(lp);
        }
        switch (type) {
            case "17":
                CommonHelper.setTextAndBackground(tv, "换购", "#4ECEFE", "#4FACFE");
                break;
            case "18":
                CommonHelper.setTextAndBackground(tv, "组合购", "#52EDE8", "#08C6FA");
                break;
            case "22":
                CommonHelper.setTextAndBackground(tv, "组合满赠", "#70C6FF", "#2876FF");
                break;
            case "44":
                tv.setText("VIP");
                tv.setTextColor(Color.parseColor("#B8741A"));
                tv.setBackgroundColor(Color.parseColor("#FFF7EC"));
                break;
            case "46":
                CommonHelper.setTextAndBackground(tv, "支付", "#FFBD92", "#FF0D63");
                break;
            case "4":
                CommonHelper.setTextAndBackground(tv, "买赠", "#FFCF3A", "#FF9100");
                break;
            case "45":
                CommonHelper.setTextAndBackground(tv, "阶梯价", "#FF9C38", "#F40018");
                break;
            case "36": //秒杀
            case "11":
                CommonHelper.setTextAndBackground(tv, "秒杀", "#FF418D", "#FF3E3E");
                break;
            case "14": //拼团
                CommonHelper.setTextAndBackground(tv, "拼团", "#FF7E1C", "#FF6C56");
                break;
            case "10": //特价
                CommonHelper.setTextAndBackground(tv, "特价", "#FF5C5C", "#F11010");
                break;
            case "37":
                CommonHelper.setTextAndBackground(tv, "单品满减", "#FF8A31", "#FF5B3C");
                break;
            case "141": //直播
                CommonHelper.setTextAndBackground(tv, "直播", "#C77FFF", "#8B48F1");
                break;
            // Unlike the goodsTag table, unknown codes here also set both colors to transparent
            // before the text view is hidden.
            default:
                tv.setText("");
                tv.setTextColor(Color.parseColor("#00000000"));
                tv.setBackgroundColor(Color.parseColor("#00000000"));
                tv.setVisibility(View.GONE);
                break;
        }
        return v;
    }

    /**
     * Replaces the list consulted by createTab; passing null turns filtering off even while
     * filterActive is true.
     */
    public void setFilterLabels(List<String> filterLabels) {
        this.filterLabels = filterLabels;
    }

    /**
     * Read by createTab on each call, so it only affects badges built afterwards.
     */
    public void setFilterActive(boolean filterActive) {
        this.filterActive = filterActive;
    }
}
