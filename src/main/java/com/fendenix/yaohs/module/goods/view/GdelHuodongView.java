/*
 * Builds the promotion strip of a goods page. setData clears the container, then checks the goods
 * label for each known label code. For each code found, it inflates one row, fills the row with
 * that promotion's HTML text and tab code, and appends it. Rows are tried in a fixed order (4, 17,
 * 22, 37, 18, 46, 47, 36, 14), and that is the order in which they appear. Rows 22, 18, 36 and 14
 * are made clickable through GoodsHuodongClickListener, each with its own mode. The whole view
 * stays hidden until at least one row is added.
 */
package com.fendenix.yaohs.module.goods.view;

import app.util.ListUtils;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.goods.GoodsInfoMsg;
import com.fendenix.yaohs.bean.home_bean.GoodsJJgBean;
import com.fendenix.yaohs.tools.TextViewDrawable;
import com.fendenix.yaohs.tools.item_goods.GoodsTypeTabsView;

public class GdelHuodongView extends BaseXViewGroup {

    /**
     * Holds the promotion rows. It is found in iniView and read by setData.
     */
    public LinearLayout activityContainer;

    public GdelHuodongView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_gdel_huodong;
    }

    @Override
    public final void iniView() {
        super.iniView();
        activityContainer = findViewById(R.id.gdel_huodong_lyout);

        // Hidden by default, so an empty strip takes no space before setData has shown anything.
        setVisibility(View.GONE);
    }

    public GdelHuodongView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GdelHuodongView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(Goods detail) {
        // Returns without any change while activityContainer is still unset, that is, before
        // iniView has found it.
        if (activityContainer == null) return;

        // Old rows are cleared first, so repeated calls replace the strip instead of stacking
        // copies.
        activityContainer.removeAllViews();
        // With no label at all, no row can apply, so the strip is hidden at once.
        if (detail.getLabel() == null) {
            setVisibility(View.GONE);
            return;
        }

        // 4
        View v = null;
        // Each block below follows one pattern. It inflates the shared item layout and prepares
        // the tab without a top margin or an active filter. If any step inside the try throws, v
        // is set back to null and the row is dropped instead of being added half-filled.
        if (detail.getLabel().contains("4")) {
            v = View.inflate(getContext(), R.layout.gdel_huodong_item, null);
            TextViewDrawable tvEnd = (TextViewDrawable) v.findViewById(R.id.gdel_huodong_right);
            GoodsTypeTabsView goodsTypeTabsView = v.findViewById(R.id.gdel_huodong_tab);
            goodsTypeTabsView.setMarginTop(0);
            goodsTypeTabsView.setFilterActive(false);
            TextView tvHuodongType = (TextView) v.findViewById(R.id.gdel_huodong_msg);
            try {
                tvEnd.setVisibility(View.GONE);
                // Codes 4 and 17 both show the same gift rule text and differ only in their tab.
                tvHuodongType.setText(Html.fromHtml(detail.getGiftRule()));
                goodsTypeTabsView.setTabs("4");
            } catch (Exception e) {
                v = null;
            }
        }
        if (v != null) activityContainer.addView(v);


        // 17
        v = null;
        if (detail.getLabel().contains("17")) {
            v = View.inflate(getContext(), R.layout.gdel_huodong_item, null);
            TextViewDrawable tvEnd = (TextViewDrawable) v.findViewById(R.id.gdel_huodong_right);
            GoodsTypeTabsView goodsTypeTabsView = v.findViewById(R.id.gdel_huodong_tab);
            goodsTypeTabsView.setMarginTop(0);
            goodsTypeTabsView.setFilterActive(false);
            TextView tvHuodongType = (TextView) v.findViewById(R.id.gdel_huodong_msg);
            try {
                tvEnd.setVisibility(View.GONE);
                tvHuodongType.setText(Html.fromHtml(detail.getGiftRule()));
                goodsTypeTabsView.setTabs("17");
            } catch (Exception e) {
                v = null;
            }
        }
        if (v != null) activityContainer.addView(v);


        // 22
        v = null;
        // Row 22 shows an "activity zone" hint on the right and opens GoodsHuodongClickListener
        // mode 2 when tapped.
        if (detail.getLabel().contains("22")) {
            v = View.inflate(getContext(), R.layout.gdel_huodong_item, null);
            LinearLayout contentLyout = (LinearLayout) v.findViewById(R.id.gdel_huodong_lyout);
            TextViewDrawable tvEnd = (TextViewDrawable) v.findViewById(R.id.gdel_huodong_right);
            GoodsTypeTabsView goodsTypeTabsView = v.findViewById(R.id.gdel_huodong_tab);
            goodsTypeTabsView.setMarginTop(0);
            goodsTypeTabsView.setFilterActive(false);
            TextView tvHuodongType = (TextView) v.findViewById(R.id.gdel_huodong_msg);
            try {
                tvEnd.setVisibility(View.VISIBLE);
                tvEnd.setText("活动专区");
                // Reads the first activity combination entry. An empty or null list, or an entry
                // of another type, throws here, so the catch drops the row.
                tvHuodongType.setText(Html.fromHtml(((GoodsInfoMsg) detail.getActivity_combination_info().get(0)).detail));
                goodsTypeTabsView.setTabs("22");
                contentLyout.setOnClickListener(new GoodsHuodongClickListener(this, 2));
            } catch (Exception e) {
                v = null;
            }
        }
        if (v != null) activityContainer.addView(v);


        // 37
        v = null;
        if (detail.getLabel().contains("37")) {
            v = View.inflate(getContext(), R.layout.gdel_huodong_item, null);
            TextViewDrawable tvEnd = (TextViewDrawable) v.findViewById(R.id.gdel_huodong_right);
            GoodsTypeTabsView goodsTypeTabsView = v.findViewById(R.id.gdel_huodong_tab);
            goodsTypeTabsView.setMarginTop(0);
            goodsTypeTabsView.setFilterActive(false);
            TextView tvHuodongType = (TextView) v.findViewById(R.id.gdel_huodong_msg);
            try {
                tvEnd.setVisibility(View.GONE);
                tvHuodongType.setText(Html.fromHtml(detail.getSingle_reduce_info()));
                goodsTypeTabsView.setTabs("37");
            } catch (Exception e) {
                v = null;
            }
        }
        if (v != null) activityContainer.addView(v);

        // 18
        v = null;
        // Row 18 points to the combo-pack zone and uses click mode 3.
        if (detail.getLabel().contains("18")) {
            v = View.inflate(getContext(), R.layout.gdel_huodong_item, null);
            LinearLayout contentLyout = (LinearLayout) v.findViewById(R.id.gdel_huodong_lyout);
            TextViewDrawable tvEnd = (TextViewDrawable) v.findViewById(R.id.gdel_huodong_right);
            GoodsTypeTabsView goodsTypeTabsView = v.findViewById(R.id.gdel_huodong_tab);
            goodsTypeTabsView.setMarginTop(0);
            goodsTypeTabsView.setFilterActive(false);
            TextView tvHuodongType = (TextView) v.findViewById(R.id.gdel_huodong_msg);
            try {
                tvEnd.setVisibility(View.VISIBLE);
                tvEnd.setText("去组合套餐专区加购");
                tvHuodongType.setText(Html.fromHtml(detail.getCombination_pack_info()));
                goodsTypeTabsView.setTabs("18");
                contentLyout.setOnClickListener(new GoodsHuodongClickListener(this, 3));
            } catch (Exception e) {
                v = null;
            }
        }
        if (v != null) activityContainer.addView(v);

        // 46
        v = null;
        // Row 46 shows the online discount text with no right-hand hint and no click handler.
        if (detail.getLabel().contains("46")) {
            v = View.inflate(getContext(), R.layout.gdel_huodong_item, null);
            TextViewDrawable tvEnd = (TextViewDrawable) v.findViewById(R.id.gdel_huodong_right);
            GoodsTypeTabsView goodsTypeTabsView = v.findViewById(R.id.gdel_huodong_tab);
            goodsTypeTabsView.setMarginTop(0);
            goodsTypeTabsView.setFilterActive(false);
            TextView tvHuodongType = (TextView) v.findViewById(R.id.gdel_huodong_msg);
            try {
                tvEnd.setVisibility(View.GONE);
                tvHuodongType.setText(Html.fromHtml(detail.getActivityOnlineDiscountInfo()));
                goodsTypeTabsView.setTabs("46");
            } catch (Exception e) {
                v = null;
            }
        }
        if (v != null) activityContainer.addView(v);


        // 47
        v = null;
        // Unlike row 22, this row checks that the list is non-empty before reading its first
        // entry, because that read sits before the try block. A label with 47 but an empty list
        // adds nothing.
        if (detail.getLabel().contains("47") && !ListUtils.isEmpty(detail.getAdd_combination_info())) {
            GoodsJJgBean bean = (GoodsJJgBean) detail.getAdd_combination_info().get(0);
            v = View.inflate(getContext(), R.layout.gdel_huodong_item, null);
            LinearLayout contentLyout = (LinearLayout) v.findViewById(R.id.gdel_huodong_lyout);
            TextViewDrawable tvEnd = (TextViewDrawable) v.findViewById(R.id.gdel_huodong_right);
            GoodsTypeTabsView goodsTypeTabsView = v.findViewById(R.id.gdel_huodong_tab);
            goodsTypeTabsView.setMarginTop(0);
            goodsTypeTabsView.setFilterActive(false);
            TextView tvHuodongType = (TextView) v.findViewById(R.id.gdel_huodong_msg);
            try {
                // Only this row gets a tinted background. All the other rows keep the background
                // from the layout.
                contentLyout.setBackgroundColor(Color.parseColor("#FFF0F0"));
                tvEnd.setVisibility(View.GONE);
                tvHuodongType.setText(Html.fromHtml(bean.detail));
                goodsTypeTabsView.setTabs("47");
            } catch (Exception e) {
                v = null;
            }
        }
        if (v != null) activityContainer.addView(v);


        // 36
        v = null;
        // Row 36 shows the flash-sale message and uses click mode 1.
        if (detail.getLabel().contains("36")) {
            v = View.inflate(getContext(), R.layout.gdel_huodong_item, null);
            LinearLayout contentLyout = (LinearLayout) v.findViewById(R.id.gdel_huodong_lyout);
            TextViewDrawable tvEnd = (TextViewDrawable) v.findViewById(R.id.gdel_huodong_right);
            GoodsTypeTabsView goodsTypeTabsView = v.findViewById(R.id.gdel_huodong_tab);
            goodsTypeTabsView.setMarginTop(0);
            goodsTypeTabsView.setFilterActive(false);
            TextView tvHuodongType = (TextView) v.findViewById(R.id.gdel_huodong_msg);
            try {
                tvEnd.setVisibility(View.VISIBLE);
                tvEnd.setText("活动专区");
                tvHuodongType.setText(Html.fromHtml(detail.getFlashSaleMessage()));
                goodsTypeTabsView.setTabs("36");
                contentLyout.setOnClickListener(new GoodsHuodongClickListener(this, 1));
            } catch (Exception e) {
                v = null;
            }
        }
        if (v != null) activityContainer.addView(v);


        // 14
        v = null;
        if (detail.getLabel().contains("14")) {
            v = View.inflate(getContext(), R.layout.gdel_huodong_item, null);
            LinearLayout contentLyout = (LinearLayout) v.findViewById(R.id.gdel_huodong_lyout);
            TextViewDrawable tvEnd = (TextViewDrawable) v.findViewById(R.id.gdel_huodong_right);
            GoodsTypeTabsView goodsTypeTabsView = v.findViewById(R.id.gdel_huodong_tab);
            goodsTypeTabsView.setMarginTop(0);
            goodsTypeTabsView.setFilterActive(false);
            TextView tvHuodongType = (TextView) v.findViewById(R.id.gdel_huodong_msg);
            try {
                // The right-hand hint is made visible without setting new text, so it shows
                // whatever text the layout gives it.
                tvEnd.setVisibility(View.VISIBLE);
                tvHuodongType.setText(Html.fromHtml(detail.getGroupPurchaseSaleMessage()));
                goodsTypeTabsView.setTabs("14");
                // Row 14, the group purchase row, uses click mode 0.
                contentLyout.setOnClickListener(new GoodsHuodongClickListener(this, 0));
            } catch (Exception e) {
                v = null;
            }
        }
        if (v != null) activityContainer.addView(v);


        // Visibility follows the row count. For example, a label that yields only a 47 row with an
        // empty list leaves 0 children, so the strip hides.
        if (activityContainer.getChildCount()==0){
            setVisibility(View.GONE);
        }else {
            setVisibility(View.VISIBLE);
        }
    }

}
