/*
 * Shows a popup list built from the first constructor argument, with an optional second argument
 * naming the entry to show as selected. iniCreateData stores the list and that value, initCreate
 * wraps them in a CouponItemAdapter created with mode 1, and initView binds the RecyclerView and
 * the clear button. Taps on rows and on the clear button are handled by separate listener classes
 * that read and change the public fields here.
 */
package com.fendenix.yaohs.module.order.fragment;

import app.util.ListUtils;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.main.page_home.coupon_new.CouponItemAdapter;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ButListPop extends BaseXPopup {
    public List items;
    public CouponItemAdapter adapter;
    public RecyclerView listView;
    public TextView clearView;
    //传入的默认选择的项
    public String selected = "";

    public ButListPop(Context fragment, Object... data) {
        super(fragment, 1, data);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_hcenter_but;
    }

    @Override
    public final void iniCreateData(Object... data) {
        super.iniCreateData(data);
        // The first argument must be a List, or this cast throws ClassCastException.
        items = (List) data[0];
        int dataNumber = 0;
        if (data.getClass().isArray()) {   //Array
            dataNumber = Array.getLength(data);
        } else if ((Object) data instanceof List) {  //List
            dataNumber = ((List) (Object) data).size();
        } else if ((Object) data instanceof Set) {    //Set
            dataNumber = ((Set) (Object) data).size();
        } else if ((Object) data instanceof Map) {    //Map
            dataNumber = ((Map) (Object) data).size();
        }
        // With exactly two arguments the second becomes the preselected value: (list, "A") gives
        // selected "A", while (list) alone gives "".
        if (dataNumber == 2) {
            selected = (String) data[1];
        } else {
            selected = "";
        }
    }

    @Override
    public final void initCreate() {
        super.initCreate();
        // If ListUtils.isEmpty reports the list empty, a new ArrayList replaces it so the adapter
        // always gets a list object.
        if (ListUtils.isEmpty(items)) {
            items = new ArrayList();
        }
        adapter = new CouponItemAdapter(1, items);
        adapter.selectedValue = selected;
    }

    @Override
    public final void initListener() {
        // This uses adapter and clearView, so initCreate and initView must already have run.
        super.initListener();
        adapter.setOnItemClickListener(new ButListPopItemClickListener(this));
        clearView.setOnClickListener(new ButListPopCloseListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        listView = findViewById(R.id.hc_re);
        clearView = findViewById(R.id.hc_clear);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
    }


}
