/*
 * Popup listing goods grouped under titles, taking a list of GdelLsjl groups as its first data
 * item. iniCreateData flattens the groups into one items list, or hides the popup when the list is
 * null or empty. initView feeds that list to a HomeMultiItemAdapter that maps item type 1 to the
 * title layout and type 2 to the goods layout. initListener sends item clicks to
 * GoodsLsItemClickListener.
 */
package com.fendenix.yaohs.module.goods.pop;

import app.adapter.HomeMultiItemAdapter;

import app.util.ListUtils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.home_bean.GdelLsjl;

import java.util.ArrayList;
import java.util.List;

import popup.GoodsLsItemClickListener;

public class GoodsLsPop extends BaseXPopup {

    public RecyclerView recyclerView;

    public ArrayList items;
    public HomeMultiItemAdapter adapter;

    public GoodsLsPop(Context context, int theme, Object... data) {
        super(context, theme, data);
    }


    @Override
    public final void iniCreateData(Object... params) {
        super.iniCreateData(params);
        List<GdelLsjl> lsjls = (List<GdelLsjl>) params[0];
        if (ListUtils.isEmpty(lsjls)) {
            hide();
            return;
        }

        // Created only once, so a second call to iniCreateData appends rows after the existing
        // ones.
        if (items == null) {
            items = new ArrayList();
        }

        // Flatten: a title row (type 1) followed by one row (type 2) per goods
        for (int i = 0; i < lsjls.size(); i++) {
            GdelLsjl gdelLsjl = lsjls.get(i);
            // The group object itself becomes the title row; its itemType is overwritten to 1.
            gdelLsjl.itemType = 1;
            items.add(gdelLsjl);
            // Each group's data list must be non-null. Two groups holding 2 and 3 goods give 7
            // rows: title, 2 goods, title, 3 goods.
            List<Goods> goods = lsjls.get(i).data;
            for (int j = 0; j < goods.size(); j++) {
                GdelLsjl lsr = new GdelLsjl();
                lsr.dataItem = goods.get(j);
                lsr.itemType = 2;
                items.add(lsr);
            }
        }
    }

    @Override
    public final void initView() {
        super.initView();
        recyclerView = findViewById(R.id.view_ls_re);

        adapter = new HomeMultiItemAdapter(3, items);
        // These type numbers must match the itemType values set in iniCreateData, or rows have no
        // layout.
        adapter.addItemType(1, R.layout.pop_gdel_ls_title);
        adapter.addItemType(2, R.layout.pop_gdel_ls_item);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new GoodsLsItemClickListener(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_ls_goods;
    }
}
