/*
 * Shows the payment methods offered for an order and tracks the chosen one. setData copies the
 * method list and current method from a PlaceAmount into the adapter, and getPayType returns that
 * method, or -1 while setData has not yet run with non-null data.
 */
package com.fendenix.yaohs.module.place.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.PayTypeClickListener;

import app.gift.adapter.PayTypeAdapter;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.place_bean.PlaceAmount;

import java.util.ArrayList;
import java.util.List;

public class SurePayTypeView extends BaseXViewGroup {

    public List payMethods = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * -1 marks that no method has been chosen; the adapter's selectedType starts at the same
     * value.
     */
    public int payType = -1;
    public PayTypeAdapter adapter;

    public SurePayTypeView(Context context) {
        super(context);
    }

    public SurePayTypeView(Context context, AttributeSet set) {
        super(context, set);
    }

    public SurePayTypeView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_sure_pay_type;
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = (RecyclerView) findViewById(R.id.rv_pay_types);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter is built here over whatever payMethods holds at this moment; initListener
        // dereferences it, so iniView must run first.
        adapter = new PayTypeAdapter(R.layout.item_pay_type,payMethods);
        adapter.selectedType = -1;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener(new PayTypeClickListener(this));
    }

    public void setData(PlaceAmount data){
        // A null amount is ignored, leaving the previous list and selection on screen.
        if (data == null){
            return;
        }

        List payTypes = data.getPaymentMethodList();
        if (payTypes == null){
            // A null method list becomes an empty one so the adapter never receives null.
            payTypes = new ArrayList();
        }
        payMethods = payTypes;
        payType = data.getPaymentMethod();
        adapter.amount = data;
        adapter.selectedType = payType;
        adapter.notifyDataSetChanged();
        adapter.setNewData(payTypes);
    }

    public int getPayType(){
        return payType;
    }
}
