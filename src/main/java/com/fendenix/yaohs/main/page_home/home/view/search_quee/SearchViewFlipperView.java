/*
 * Shows search keywords in a ViewFlipper, one inflated text row per query, and lets openItem act
 * on the keyword currently shown. setData rebuilds the children in list order and keeps the same
 * list in items. Because of this, a displayed child's index maps straight back to its
 * SearchQueryBean. initListener attaches the click listener to the flipper found in iniView, so
 * iniView must run first.
 */
package com.fendenix.yaohs.main.page_home.home.view.search_quee;

import app.home.HomeClickListener;
import app.home.SearchQueryBean;

import app.util.ListUtils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.module.hunt_list.HuntNewActivity;

import java.util.List;

import app.codec.ActionRouter;

public class SearchViewFlipperView extends BaseXViewGroup {
    public List<SearchQueryBean> items;
    public ViewFlipper flipper;

    public SearchViewFlipperView(Context context) {
        super(context);
    }

    public SearchViewFlipperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchViewFlipperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_search_filpper;
    }

    @Override
    public final void iniView() {
        super.iniView();
        flipper = findViewById(R.id.sear_quee);
    }

    @Override
    public final void initListener() {
        super.initListener();
        flipper.setOnClickListener(new HomeClickListener(this, 0));
    }

    public final void openItem(boolean canRoute) {
        // The displayed index equals the item's position because setData adds exactly one child
        // per item, in order. openItem therefore needs setData to have run first with a non-empty
        // list.
        int i = flipper.getDisplayedChild();
        SearchQueryBean item = items.get(i);
        if (canRoute) {
            // When routing is allowed, a query with target type 0 or an empty url still opens the
            // search screen, and only a nonzero target type with a non-empty url goes through
            // ActionRouter.
            if (item.target_type == 0 || TextUtils.isEmpty(item.url)) {
                Context context = getContext();
                Intent intent = new Intent(context, HuntNewActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("SearchQueeBean", item);
                context.startActivity(intent);
            } else {
                ActionRouter.jumpByTargetType(getContext(),item.target_type,item.url);
            }
        }else {
            // When routing is not allowed, the search screen opens with the same extras whatever
            // the item's target type.
            Context context = getContext();
            Intent intent = new Intent(context, HuntNewActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("SearchQueeBean", item);
            context.startActivity(intent);
        }
        // Flipping stops once a query has been opened; a later setData with two or more keywords
        // starts it again.
        flipper.stopFlipping();
    }


    public void setData(List<SearchQueryBean> list) {
        try{
            if (ListUtils.isEmpty(list)) {
                setVisibility(GONE);
                return;
            } else {
                this.items = list;
                setVisibility(VISIBLE);
            }
            // Clearing the old rows first stops repeated setData calls from stacking rows and
            // keeps child indices lined up with items.
            flipper.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                ViewFlipper flipper = this.flipper;
                SearchQueryBean item = list.get(i);
                View view = View.inflate(getContext(), R.layout.view_search_quee_item, null);
                TextView txt = view.findViewById(R.id.qu_txt);
                txt.setText(item.keyword);
                txt.setTextColor(getContext().getColor(R.color.C4));
                flipper.addView(view);
            }
            // A single keyword is shown without flipping, and two or more start the rotation.
            if (flipper != null && flipper.getChildCount() > 1) {
                flipper.startFlipping();
            }
        }catch (Exception e){
            // Any exception is logged and swallowed, and rows added before it stay in the flipper.
            LogUtils.e(e);
        }

    }

}
