/*
 * Handles one stock reply for a poll that SeckillFragment.refreshStock sent after taking the
 * throttle. Each outcome also stamps lastRefreshTime, which the fragment's one-second loop
 * compares with STOCK_REFRESH_MS before polling again. Only a full success copies the returned
 * quantities into the rows' goods and redraws.
 */
package com.fendenix.yaohs.module.activits.fragment;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.FlashGoods;
import com.fendenix.yaohs.bean.common.SeckillItem;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Stock poll for flash-sale items. Every outcome releases the throttle, so another poll can start.
 */
class SeckillStockCallback extends StringCallBack<HttpRoot<List<FlashGoods>>> {
    final SeckillFragment fragment;

    public SeckillStockCallback(final SeckillFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessPerfect(final Response<HttpRoot<List<FlashGoods>>> response) {
        // Records the refresh time before parsing so that the next poll is spaced from this one.
        this.fragment.lastRefreshTime = System.currentTimeMillis();
        this.fragment.throttle.release();
        // A success without a list changes no row and skips the redraw.
        final List<FlashGoods> content = response.body().content;
        if (content == null) {
            return;
        }
        // Only SeckillGoodsEntity rows are updated; other adapter rows are skipped.
        for (final Object o : this.fragment.adapter.getData()) {
            if (o instanceof SeckillGoodsEntity) {
                final SeckillItem.Goods goods = ((SeckillGoodsEntity) o).goods;
                FlashGoods flashGoods = null;
                // A linear scan runs for each row, so n rows against m entries costs n times m
                // checks.
                for (final FlashGoods flashGoods2 : content) {
                    // Matches on both sale info id and goods id, since one goods id can appear in
                    // several sales.
                    if (flashGoods2.getInfoId() == goods.getFlashSaleInfoId() && flashGoods2.getGoodsId() == goods.getGoodsId()) {
                        flashGoods = flashGoods2;
                        break;
                    }
                }
                // Rows with no match in the reply keep their old quantity.
                if (flashGoods != null) {
                    goods.setQuantity(flashGoods.getQuantity());
                }
            }
        }
        this.fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(final Response<HttpRoot<List<FlashGoods>>> response) {
        super.onError(response);
        //failed
        this.fragment.lastRefreshTime = System.currentTimeMillis() - 5000L;
        this.fragment.throttle.release();
    }

    @Override
    public void onSuccessOther(final Response<HttpRoot<List<FlashGoods>>> response) {
        // A non-success reply waits the full interval, like a success, but leaves every quantity
        // as it was.
        this.fragment.lastRefreshTime = System.currentTimeMillis();
        this.fragment.throttle.release();
    }
}
