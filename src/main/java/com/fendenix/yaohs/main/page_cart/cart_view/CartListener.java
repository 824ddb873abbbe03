package com.fendenix.yaohs.main.page_cart.cart_view;

import android.widget.ScrollView;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main.page_home.goods_list.screen_new.ScreenNewPop;
import com.fendenix.yaohs.main.page_home.live_2026.Live06PlayActivity;
import com.fendenix.yaohs.module.pay_new.CashRegisterPayActivity;
import com.fendenix.yaohs.module.pay_new.CashRegisterPayClickListener;
import com.fendenix.yaohs.module.pay_new.PayResultListener;
import com.fendenix.yaohs.module.pay_new.QrPayListener;
import com.fendenix.yaohs.module.pay_new.pop.AddBankCardPop;

/**
 * View-change listener shared by several screens; kind picks the branch and target must be the
 * type that branch casts to. 2 ScreenNewPop (nav tab: scroll to its section), 3 Live06PlayActivity
 * (tab: show its fragment), 4/5/6 the pay code and QR popups of the cash register (closed: query
 * the payment status), 7 AddBankCardPop (picked expiry month "yyyy-MM"), 8 a goods add popup
 * (the result goes on to the caller's listener).
 */
public final class CartListener implements OnAppListener.OnViewChangeListener {
    /**
     * Selects the branch in onCallback and fixes the type that target is cast to.
     */
    public final int kind;
    public final Object target;

    public CartListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCallback(int code, Object... objs) {
        switch (kind) {
            case 2: {
                // code is the tab index: 0 the manufacturer section, 1 the specification section
                ScreenNewPop pop = (ScreenNewPop) target;
                ScrollView scrollView = pop.scrollView;
                // Scrolls so the chosen section's top edge reaches the top of the scroll view.
                scrollView.smoothScrollTo(0, code == 0 ? pop.cjView.getTop() : pop.ggView.getTop());
                break;
            }
            case 3:
                // Only code 100 carries the tab name, in objs[0]. Other codes are ignored.
                if (code == 100) {
                    ((Live06PlayActivity) target).showTabFragment((String) objs[0]);
                }
                break;
            // For 4, 5 and 6 any code starts the status query; the code itself is not read.
            case 4:
                queryPayment(((CashRegisterPayClickListener) target).activity);
                break;
            case 5:
                queryPayment(((PayResultListener) target).activity);
                break;
            case 6:
                queryPayment(((QrPayListener) target).activity);
                break;
            case 7:
                // Only code 100 is a pick; the "yyyy-MM" text is in objs[1].
                if (code == 100) {
                    ((AddBankCardPop) target).validDateView.setText((String) objs[1]);
                }
                break;
            // Covers kind 8 and any unlisted kind. The target must then be an OnViewChangeListener
            // or null; null drops the event.
            default:
                if (target != null) {
                    ((OnAppListener.OnViewChangeListener) target).onCallback(code, objs);
                }
                break;
        }
    }

    private static void queryPayment(CashRegisterPayActivity activity) {
        // Resetting retryCount makes each closed popup start the status query from zero retries.
        activity.retryCount = 0;
        activity.queryPaymentStatus();
    }
}
