/*
 * Read-only popup that lists the coupons already applied to the order and shows their count.
 * `iniCreateData` takes the list from the first argument and builds the adapter, and `initView`
 * then attaches that adapter and writes the count. The clear icon is wired to a shared click
 * listener with code 1.
 */
package com.fendenix.yaohs.module.place.pop;

import app.click.ViewClickListener;

import app.adapter.MultiItemAdapter;

import app.util.ListUtils;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;

import java.util.ArrayList;
import java.util.List;

public class SureCouponPop extends BaseXPopup {
    public ImageView clearView;
    public TextView numView;
    public RecyclerView couponRecycler;
    public MultiItemAdapter adapter;
    public List coupons;


    protected SureCouponPop() {
        super(null);
    }

    @Override
    public final void iniCreateData(Object... args) {
        // A missing argument array, an empty array or a non-`List` first argument all throw inside
        // the `try` and end in `hide()`. An empty list also hides the popup.
        super.iniCreateData(args);

        try {
            coupons = (List) args[0];
            if (ListUtils.isEmpty(this.coupons)) {
                hide();
            }
        } catch (Exception e) {
            hide();
        }
        if (this.coupons == null) {
            this.coupons = new ArrayList();
        }
        // The adapter is still built after hide(), with an empty list when none was given.
        adapter = new MultiItemAdapter(0, this.coupons);
    }

    @Override
    public final void initListener() {
        super.initListener();
        clearView.setOnClickListener(new ViewClickListener(this, 1));
    }

    @Override
    public final void initView() {
        super.initView();
        this.clearView = (ImageView) findViewById(R.id.psu_clear);
        this.numView = (TextView) findViewById(R.id.psu_num);
        this.couponRecycler = (RecyclerView) findViewById(R.id.psu_re);
        // The adapter comes from `iniCreateData`, so this depends on that method having run first.
        // Otherwise the recycler gets a null adapter.
        this.couponRecycler.setAdapter(adapter);
        this.couponRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The count comes from the list set in `iniCreateData`. With 3 coupons, the text shows "3"
        // in red between two grey phrases.
        this.numView.setText(Html.fromHtml(CommonHelper.joinThree("<font color='#666666'>共使用</font>", "<font color='#E62129'>" + this.coupons.size() + "</font>", "<font color='#666666'>张优惠券</font> ")));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_sure_coupon;
    }
}
