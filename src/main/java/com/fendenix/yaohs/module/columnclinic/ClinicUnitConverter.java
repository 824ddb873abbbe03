/*
 * Binds one HomeUnit row in the clinic area list: the unit's name becomes the row title and its
 * goods appear in a nested three-column grid. The first bind of a row view creates the grid's
 * layout manager, item list and GoodsAdapter. Later binds reuse them and only swap the list
 * contents.
 */
package com.fendenix.yaohs.module.columnclinic;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXShortAdapter;
import com.fendenix.yaohs.bean.common.HomeUnit;

import app.clinic.GoodsAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ClinicUnitConverter implements BaseXShortAdapter.OnConvertListener {
    public final ClinicAreaFragment fragment;

    public ClinicUnitConverter(ClinicAreaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        GoodsAdapter goodsAdapter;
        // The cast relies on ClinicAreaFragment supplying only HomeUnit elements.
        HomeUnit unit = (HomeUnit) obj;
        TextView titleView = baseViewHolder.getView(R.id.tv_title);
        final RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_goods);
        titleView.setText(unit.getName());
        List items;
        // The item list is kept in the view tag so a recycled row reuses its adapter
        if (recyclerView.getTag() == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.fragment.getContext(), 3);
            gridLayoutManager.setReverseLayout(false);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            gridLayoutManager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(gridLayoutManager);
            // Nested scrolling is off so the inner grid does not scroll on its own inside the
            // outer list.
            recyclerView.setNestedScrollingEnabled(false);
            items = new ArrayList();
            goodsAdapter = new GoodsAdapter();
            goodsAdapter.context = this.fragment.getContext();
            // The adapter holds the same list object that goes into the tag, so refilling that
            // list later changes what the adapter shows.
            goodsAdapter.items = (ArrayList) items;
            recyclerView.setAdapter(goodsAdapter);
            recyclerView.setTag(items);
        } else {
            items = (List) recyclerView.getTag();
            goodsAdapter = (GoodsAdapter) recyclerView.getAdapter();
        }
        // Clearing before adding drops the previous unit's goods when a recycled row is bound to a
        // different unit.
        items.clear();
        items.addAll(unit.getItems());
        goodsAdapter.notifyDataSetChanged();
    }
}
