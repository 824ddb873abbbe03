package android.support.v4.media.session;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fendenix.yaohs.bean.base.PopAddBean;
import com.fendenix.yaohs.bean.goods.Goods;

/**
 * How a goods' state shows in lists and on its detail page: a goods with a limit-buy message may
 * not be bought (禁售) and hides its price, the after-discount price (折后价), the online-pay
 * mark, the group-buy (拼团, label "14") limit and stock, and a near expiry in red.
 */
public final class GoodsStatusHelper {

    /** The goods may not be bought: it carries a limit-buy message. */
    public static boolean isSaleBlocked(PopAddBean bean) {
        // Null and "" both count as no message. Any other text blocks the sale.
        return !TextUtils.isEmpty(bean.limit_buy_message);
    }

    /** The detail page hides the price of a goods that may not be bought. */
    public static boolean isPriceHidden(Goods goods) {
        return !TextUtils.isEmpty(goods.getLimit_buy_message());
    }

    /** Shows "折后约¥price" when the price may be shown and there is an after-discount price. */
    public static void setAfterDiscountPrice(boolean priceEnable, String limitBuyMessage, String afterDiscountPrice, TextView textView) {
        // All three conditions must hold. Otherwise the view is GONE and takes no space. For
        // example, "12.50" shows "折后约¥12.50".
        if (priceEnable && TextUtils.isEmpty(limitBuyMessage) && !TextUtils.isEmpty(afterDiscountPrice)) {
            textView.setText("折后约¥" + afterDiscountPrice);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public static void setDetailPrice(Goods goods, TextView textView) {
        setAfterDiscountPrice(goods.isPriceEnable(), goods.getLimit_buy_message(), goods.getAfter_discount_price(), textView);
    }

    /** The online-pay mark shows when is_online_pay is 1. */
    public static void setOnlinePay(View view, int isOnlinePay) {
        // Any value other than 1, including 0 and negatives, hides the mark with GONE.
        view.setVisibility(isOnlinePay == 1 ? View.VISIBLE : View.GONE);
    }

    public static void setName(Goods goods, TextView textView) {
        textView.setText(goods.getName());
    }

    /** A group-buy goods shows its purchase limit and the stock left; others hide both. */
    public static void setGroupBuyInfo(Goods goods, TextView limitView, TextView remainView) {
        // The label is tested by substring, so any label containing "14" counts. A null label
        // hides both views.
        if (goods.getLabel() != null && goods.getLabel().contains("14")) {
            limitView.setText("限购" + goods.getPt_maximum());
            remainView.setText("仅剩: " + goods.getPt_quantity_virtual());
            limitView.setVisibility(View.VISIBLE);
            remainView.setVisibility(View.VISIBLE);
        } else {
            limitView.setVisibility(View.GONE);
            remainView.setVisibility(View.GONE);
        }
    }

    /** The expiry text is red when the expiry is near (expirationStatus 1). */
    public static void setExpirationColor(Goods goods, TextView textView) {
        // Any status other than 1 gets the dark colour. Both colours are opaque ARGB values.
        textView.setTextColor(goods.getExpirationStatus() == 1 ? 0xFFE62129 : 0xFF222222);
    }
}
