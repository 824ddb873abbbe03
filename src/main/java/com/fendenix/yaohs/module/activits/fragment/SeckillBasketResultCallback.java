/*
 * Handles one poll for a pending basket code; SeckillFragment.checkCodes sends such a poll each
 * second for every code in seckillCodes. A settled answer goes through
 * SeckillFragment.updateCartStatus, which sets the goods status, drops the code and redraws. Polls
 * do not wait for one another, so several replies for one code can arrive. Once the first reply
 * removes the code, the others find no match and change nothing.
 */
package com.fendenix.yaohs.module.activits.fragment;

import android.content.Context;
import android.text.TextUtils;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.SeckillCode;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

/**
 * Checks the cart result for one pending code: "1" marks it added, "0" marks it not added, and any
 * other non-empty text clears it without a toast.
 */
class SeckillBasketResultCallback extends StringCallBack<HttpRoot<String>> {
    final SeckillFragment fragment;
    /**
     * Matched by equals against SeckillCode.code; only the first matching entry is settled.
     */
    final String code;

    public SeckillBasketResultCallback(final SeckillFragment fragment, Context context, final String code) {
        super(context);
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onSuccessPerfect(final Response<HttpRoot<String>> response) {
        if ("1".equals(response.body().content)) {
            SeckillFragment.updateCartStatus(this.fragment, this.code, true);
            this.fragment.getContext();
            ToastUtils.toast("" + response.body().message);
        } else if ("0".equals(response.body().content)) {
            SeckillFragment.updateCartStatus(this.fragment, this.code, false);
            this.fragment.getContext();
            ToastUtils.toast("" + response.body().message);
        } else if (!TextUtils.isEmpty(response.body().content)) {
            SeckillFragment.updateCartStatus(this.fragment, this.code, false);
        } else {
            // Empty content means the result is still unknown; the pending code is kept unless it
            // has waited too long.
            int n = 0;
            // Index walk over seckillCodes; if an earlier reply already removed this code, the
            // walk ends with no change.
            while (true) {
                if (n >= this.fragment.seckillCodes.size()) {
                    return;
                }
                final SeckillCode seckillCode = (SeckillCode) this.fragment.seckillCodes.get(n);
                if (seckillCode.code.equals(this.code)) {
                    // Gives up after more than 5 s from the click: the row is reset to idle and
                    // its code dropped.
                    if (this.fragment.currentServerTime() - seckillCode.goods.getClickTime() > 5000L) {
                        // Example: a click at server time 100 000 checked at 105 001 gives 5001 >
                        // 5000, so the row resets; checked at 105 000 it keeps waiting.
                        seckillCode.goods.setCartBasketStatus(0);
                        // Returns right after removing, so the list is never changed while it is
                        // still being walked.
                        this.fragment.seckillCodes.remove(seckillCode);
                        this.fragment.adapter.notifyDataSetChanged();
                    }
                    return;
                }
                ++n;
            }
        }
    }

    /**
     * A network error leaves the code pending, so the next checkCodes tick asks about it again.
     */
    @Override
    public void onError(final Response<HttpRoot<String>> response) {
        super.onError(response);
    }

    @Override
    public void onSuccessOther(final Response<HttpRoot<String>> response) {
        // A server failure code clears the pending state for this code.
        SeckillFragment.updateCartStatus(this.fragment, this.code, false);
    }
}
