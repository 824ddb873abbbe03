/*
 * Runs a one-second loop on the main looper while the fragment is resumed. Each tick may ask for
 * stock, at most once per STOCK_REFRESH_MS and only while the throttle is free. It always re-asks
 * every pending basket code. The callbacks write back into lastRefreshTime, throttle, seckillCodes
 * and each row's goods, then call notifyDataSetChanged. convert then redraws each button from the
 * basket status, the stock and the session status.
 */
package com.fendenix.yaohs.module.activits.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseListXFragment;
import com.fendenix.yaohs.base.BaseXShortAdapter;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.bean.common.SeckillCode;
import com.fendenix.yaohs.bean.common.SeckillItem;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;
import com.fendenix.yaohs.tools.BitstreamFlag;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.PriceFormatter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The goods of one flash-sale session (a tab of SeckillActivity). The activity fills
 * {@link #adapter} with SeckillGoodsEntity rows before the fragment is shown; while shown, the
 * remaining stock is polled every few seconds (SeckillStockCallback) and pending basket codes are
 * checked (SeckillBasketResultCallback). A tap on the buy button goes through FragmentClickListener.
 */
public class SeckillFragment extends BaseListXFragment implements BaseXShortAdapter.OnConvertListener<SeckillGoodsEntity> {
    /** Poll the stock at most this often. */
    private static final long STOCK_REFRESH_MS = 5000L;

    /**
     * Supplies the session status read by convert; while it is null, refreshStock sends nothing
     * and every buy button is disabled.
     */
    public SeckillItem seckillItem;
    /** Server time minus device time, for this session. */
    public long serverTimeOffset;
    /**
     * Device time of the last stock reply; it starts at 0, so the first tick polls at once.
     */
    public long lastRefreshTime;
    /** Held while a stock poll is in flight. */
    public final BitstreamFlag throttle = new BitstreamFlag();
    /** Basket codes whose result is not known yet. */
    public final ArrayList<SeckillCode> seckillCodes = new ArrayList<>();
    /**
     * The callbacks change the rows' goods and then redraw through this adapter; this fragment
     * binds each row in convert.
     */
    public final BaseXShortAdapter<SeckillGoodsEntity> adapter = new BaseXShortAdapter<>(R.layout.item_activit_seckill_goods, this);

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Re-posts itself 1000 ms later on every run. Example: with lastRefreshTime 10 000, a tick at
     * 14 500 skips the stock poll and one at 15 500 sends it.
     */
    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (System.currentTimeMillis() - lastRefreshTime >= STOCK_REFRESH_MS) {
                refreshStock();
            }
            checkCodes();
            handler.postDelayed(this, 1000L);
        }
    };

    /** The server's clock, as this session's offset gives it. */
    public final long currentServerTime() {
        // Example: device time 1 000 000 with offset 250 gives 1 000 250; click times are compared
        // with this value.
        return System.currentTimeMillis() + serverTimeOffset;
    }

    /** The result of a pending basket code: marks its goods bought (or idle) and drops the code. */
    public static void updateCartStatus(SeckillFragment fragment, String code, boolean added) {
        // Removes by index and returns at once, so only the first matching code is settled and the
        // loop never runs over a shifted list. An unknown code changes nothing and skips the
        // redraw.
        for (int i = 0; i < fragment.seckillCodes.size(); i++) {
            SeckillCode seckillCode = fragment.seckillCodes.get(i);
            if (seckillCode.code.equals(code)) {
                seckillCode.goods.setCartBasketStatus(added ? 1 : 0);
                fragment.seckillCodes.remove(i);
                fragment.adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public final BaseQuickAdapter setListAdapter() {
        return adapter;
    }

    @Override
    public final View setListEmptyView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, listView, false);
    }

    /** The rows come from the activity, not from a request of the list. */
    @Override
    public final boolean isListAutoLoad() {
        return false;
    }

    @Override
    public final boolean isListRefresh() {
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Removing first keeps a single chain running if onResume comes twice without onPause; two
        // chains would each poll every second.
        handler.removeCallbacks(pollTask);
        handler.post(pollTask);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Also cancels a tick already queued by postDelayed, so nothing polls while paused.
        handler.removeCallbacks(pollTask);
    }

    /** Asks the remaining stock of this session's goods; one poll at a time. */
    public final void refreshStock() {
        // tryAcquire comes last, so the throttle is taken only when a request will really be sent;
        // SeckillStockCallback releases it.
        if (seckillItem == null || adapter.getData().isEmpty() || !throttle.tryAcquire()) {
            return;
        }
        ArrayList<Integer> goodsIds = new ArrayList<>();
        int infoId = 0;
        for (SeckillGoodsEntity entity : adapter.getData()) {
            goodsIds.add(entity.goods.getGoodsId());
            // Each row overwrites infoId, so the request carries the last row's flash-sale id
            // together with every goods id.
            infoId = entity.goods.getFlashSaleInfoId();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("flash_sale_info_id", infoId);
        params.put("goods_ids", goodsIds);
        OKHttp.post(params, "https://shop.example/api/promotion/flashSale/goodsStock", new SeckillStockCallback(this, getContext()));
    }

    /** Asks the result of each basket code still pending. */
    public final void checkCodes() {
        // Iterates a copy so that replies which remove codes cannot disturb the loop; one GET per
        // pending code goes out each tick.
        for (SeckillCode seckillCode : new ArrayList<>(seckillCodes)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("code", seckillCode.code);
            OKHttp.get(params, "https://shop.example/api/promotion/flashSale/basketResult", new SeckillBasketResultCallback(this, getContext(), seckillCode.code));
        }
    }

    @Override
    public void convert(BaseViewHolder helper, SeckillGoodsEntity itemData) {
        SeckillItem.Goods goods = itemData.goods;
        ImageLoader.loadImageDefault((ImageView) helper.getView(R.id.iv_img), goods.getPicture());
        helper.setText(R.id.tv_name, goods.getGoodsName());
        helper.setText(R.id.tv_price, PriceFormatter.priceSpan(goods.getPrice()));
        helper.setText(R.id.tv_num, "剩余" + CommonUtils.formatDouble(goods.getQuantity()));
        TextView button = helper.getView(R.id.tv_btn_buy);
        // 0 none, 1 bought, 2 adding; a running session with no stock left is sold out.
        if (goods.getCartBasketStatus() == 1) {
            button.setText("已抢购");
        } else if (goods.getCartBasketStatus() == 2) {
            button.setText("抢购中");
        } else if (goods.getQuantity() <= 0) {
            button.setText("已售罄");
        } else if (seckillItem != null && seckillItem.getStatus() == 1) {
            button.setText("立即抢购");
        } else {
            // Status 0 reads as ended; any other status, or a null session, reads as not started
            // yet.
            button.setText(seckillItem != null && seckillItem.getStatus() == 0 ? "已结束" : "即将开始");
        }
        // Enabling depends only on the session running and stock above 0, not on the label chosen
        // above.
        button.setEnabled(seckillItem != null && seckillItem.getStatus() == 1 && goods.getQuantity() > 0);
        // Rebuilt on each bind because row views are reused, so the listener always holds the
        // goods now shown.
        button.setOnClickListener(new FragmentClickListener(this, goods, 2));
        helper.itemView.setOnClickListener(v -> GoodsDetailActivity.start(getContext(), goods.getGoodsId()));
    }
}
