package app.listener;

import com.fendenix.yaohs.bean.min_bean.XImgsBean;
import com.fendenix.yaohs.main.page_cart.cart_emp.CartButFragment;
import com.fendenix.yaohs.main.page_min.coupon_shop.coupon_pay.CouponPayActivity;
import com.fendenix.yaohs.main.page_min.invoice_manage.InvoiceEditActivity;
import com.fendenix.yaohs.main.page_min.recharge.rec_pay.RecPayActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.assets_ywy.fragment.AssetsLeftFragment;
import com.fendenix.yaohs.main_ywy.page_ywymy.assets_ywy.fragment.AssetsRightFragment;
import com.fendenix.yaohs.module.Join.JoinActivity;
import com.fendenix.yaohs.module.order.express.ExpressActivity;
import com.fendenix.yaohs.module.order.express.OnListRefreshListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.ArrayList;

import app.countdown.TimerListener;
import top.zibin.luban.OnNewCompressListener;

/**
 * Refresh, load-more, timer, picker and compress callbacks of several screens, told apart by kind:
 * 12 cart recommendations (load more), 18 and 20 payment status polling (coupon pack, recharge),
 * 19 the invoice picture picked, 21 and 22 the salesman's commission and withdrawal lists,
 * 23 the franchise goods list, 24 the shipment list, 25 a compressed picture.
 */
public final class ExpressRefreshListener implements OnRefreshLoadMoreListener, TimerListener,
        OnResultCallbackListener<LocalMedia>, OnNewCompressListener, OnListRefreshListener {
    public final Object target;
    public final int kind;

    /**
     * kind must match the type of target. A mismatch throws ClassCastException at the first
     * callback that uses it.
     */
    public ExpressRefreshListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        switch (kind) {
            case 21: {
                // A refresh starts again from the first page.
                AssetsLeftFragment fragment = (AssetsLeftFragment) target;
                fragment.page = 0;
                fragment.loadPage();
                break;
            }
            case 23: {
                JoinActivity activity = (JoinActivity) target;
                // A refresh resets to page 0. A load-more below advances the index before
                // requesting.
                activity.pageIndex = 0;
                activity.loadGoods();
                break;
            }
            case 24:
                ((ExpressActivity) target).loadLogistics();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        switch (kind) {
            case 12:
                ((CartButFragment) target).loadData();
                break;
            case 22:
                ((AssetsRightFragment) target).loadPage();
                break;
            case 23: {
                JoinActivity activity = (JoinActivity) target;
                // The index grows before the request, so the next page is asked for.
                activity.pageIndex++;
                activity.loadGoods();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Each tick of the polling timer asks the server whether the payment went through.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // Kinds other than 18 and 20 ignore ticks. onFinish does nothing, so polling ends with the
        // timer.
        switch (kind) {
            case 18:
                CouponPayActivity.queryPayStatus((CouponPayActivity) target);
                break;
            case 20:
                RecPayActivity.queryPayStatus((RecPayActivity) target);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFinish() {
    }

    /**
     * The picked picture becomes the invoice picture (the first and only entry).
     */
    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // The cast comes before the empty check, so a wrong target throws even on an empty result.
        InvoiceEditActivity activity = (InvoiceEditActivity) target;
        if (result == null || result.isEmpty()) {
            return;
        }
        // imgList must hold at least one entry. The first entry is overwritten, not appended to.
        XImgsBean first = activity.imgList.get(0);
        first.imgPath = result.get(0).getAvailablePath();
        first.type = false;
        activity.imgsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String source, File compressFile) {
        // target must be an OnKeyValueResultCallbackListener or null. source is the key the caller
        // matches the path to.
        OnKeyValueResultCallbackListener call = (OnKeyValueResultCallbackListener) target;
        if (call != null) {
            call.onCallback(source, compressFile.getAbsolutePath());
        }
    }

    @Override
    public void onError(String source, Throwable e) {
        OnKeyValueResultCallbackListener call = (OnKeyValueResultCallbackListener) target;
        if (call != null) {
            // A null path for the key reports the failure; the original picture is then used.
            call.onCallback(source, null);
        }
    }
}
