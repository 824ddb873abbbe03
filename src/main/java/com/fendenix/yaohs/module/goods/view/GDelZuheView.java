/*
 * Shows a full-combination offer: a title, a description and a horizontal list of its items,
 * hidden when the goods detail carries no such offer. iniCreate builds the adapter over an empty
 * list, iniView attaches it to the RecyclerView, and initListener then sends item clicks to
 * GoodsZuheClickListener and clicks on the header row to HomeClickListener. setData swaps the
 * adapter's data for the offer's item list.
 */
package com.fendenix.yaohs.module.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeClickListener;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.GoodsDetail;
import com.fendenix.yaohs.main.page_home.new_person.MultiTypeItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class GDelZuheView extends BaseXViewGroup {
    public LinearLayout goLayout;
    public TextView titleText;
    public TextView describeText;
    public RecyclerView recyclerView;

    /**
     * Raw list; setData points it at the offer's list, the same list handed to the adapter.
     */
    public List combinationItems;
    public MultiTypeItemAdapter combinationAdapter;

    public GDelZuheView(Context context) {
        super(context);
    }

    public GDelZuheView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GDelZuheView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_del_zuhe;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        combinationItems = new ArrayList<>();
        // Built in iniCreate so the adapter exists before iniView attaches it and initListener
        // sets its item click listener.
        combinationAdapter = new MultiTypeItemAdapter(R.layout.re_gdel_labs,
                26, combinationItems);
    }

    @Override
    public final void iniView() {
        super.iniView();
        goLayout = (LinearLayout) findViewById(R.id.dfull_go);
        titleText = (TextView) findViewById(R.id.dfull_title);
        describeText = (TextView) findViewById(R.id.dfull_msg);

        recyclerView = (RecyclerView) findViewById(R.id.dfull_re);
        recyclerView.setAdapter(combinationAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.HORIZONTAL, false));
        // Turns off nested scrolling so the horizontal list does not join the enclosing page's
        // scrolling.
        recyclerView.setNestedScrollingEnabled(false);

        // Hidden until setData finds an offer.
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        combinationAdapter.setOnItemClickListener(new GoodsZuheClickListener(this));
        goLayout.setOnClickListener(new HomeClickListener(this, 14));
    }

    /**
     * The goods detail must be non-null. Only the presence of the offer decides visibility, so an
     * offer with an empty item list still shows its title and description.
     */
    public void setData(GoodsDetail goodsZkBean) {
        if (goodsZkBean.getFull_combination_info() != null) {
            setVisibility(VISIBLE);
            describeText.setText(goodsZkBean.getFull_combination_info().describe);
            titleText.setText(goodsZkBean.getFull_combination_info().name);
            // The field is reassigned before setNewData, so it always refers to the list the
            // adapter is showing.
            combinationItems = goodsZkBean.getFull_combination_info().item;
            combinationAdapter.setNewData(combinationItems);
        } else {
            setVisibility(GONE);
        }
    }
}
