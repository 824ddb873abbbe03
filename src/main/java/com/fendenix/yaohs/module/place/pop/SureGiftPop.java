/*
 * Popup listing the gifts of one `PlaceGift`, with a title, confirm button and close icon. The
 * gift is read in `iniCreateData`, and `initCreate` guarantees a non-null list and builds the
 * adapter. `initView` binds the views and attaches the adapter, and `initListener` wires item
 * clicks and confirm to external handlers that hold this popup.
 */
package com.fendenix.yaohs.module.place.pop;

import app.click.ViewClickListener;

import app.adapter.MultiItemAdapter;
import app.adapter.GiftPopItemClick;
import app.adapter.GiftPopConfirmClick;

import app.util.ListUtils;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.place_bean.PlaceGift;

import java.util.ArrayList;
import java.util.List;

public class SureGiftPop extends BaseXPopup {
    public ImageView clearView;
    public TextView titleView;
    public TextView okView;
    public RecyclerView giftRecycler;
    public MultiItemAdapter adapter;
    public List gifts;
    public PlaceGift placeGift;

    protected SureGiftPop() {
        super(null);
    }

    @Override // com.fendenix.yaohs.base.BaseXPopup
    public final void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        try {
            this.placeGift = (PlaceGift) objects[0];
            // If `objects` is empty, or the first entry is null or not a `PlaceGift`, an exception
            // is caught and the popup hides itself, leaving `gifts` unset.
            this.gifts = this.placeGift.gift;
        } catch (Exception e) {
            hide();
        }
    }

    @Override
    public final void initCreate() {
        super.initCreate();
        // A null or empty list is replaced with a fresh `ArrayList`, so the adapter always gets a
        // non-null list even after a failed `iniCreateData`.
        if (ListUtils.isEmpty(this.gifts)) {
            this.gifts = new ArrayList();
        }
        this.adapter = new MultiItemAdapter(13, this.gifts);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // `adapter` is built in `initCreate` and `okView`/`clearView` in `initView`, so this
        // method relies on both having run first.
        this.adapter.setOnItemClickListener(new GiftPopItemClick(this));
        this.okView.setOnClickListener(new GiftPopConfirmClick(this));
        this.clearView.setOnClickListener(new ViewClickListener(this, 2));
    }

    @Override
    public final void initView() {
        super.initView();
        this.clearView = (ImageView) findViewById(R.id.pop_gift_clear);
        this.titleView = (TextView) findViewById(R.id.pop_gift_title);
        this.okView = (TextView) findViewById(R.id.pop_gift_ok);
        // The title is set only when iniCreateData set placeGift.
        if (this.placeGift != null) {
            this.titleView.setText(this.placeGift.name);
        }
        this.giftRecycler = (RecyclerView) findViewById(R.id.pop_gift_re);
        this.giftRecycler.setAdapter(this.adapter);
        this.giftRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_gift;
    }
}
