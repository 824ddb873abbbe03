/*
 * Handles taps in the QR-code popup according to a fixed type. Type 0 shows the tip view and posts
 * a DeferredUiTask on it, so the task runs later on the UI thread. Type 1 gathers the popup's QR
 * content, order number, a price line and the app logo, passes them to ShareHelper, then hides the
 * popup. Any other type just hides the popup.
 */
package com.fendenix.yaohs.module.pay_new.pop;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.fendenix.yaohs.tools.ShareHelper;

import app.click.DeferredUiTask;

/**
 *  点击监听类的最终实现类
 */
public final class EwmClickListener extends NoDoubleClickListener
{

    /**
     * Chooses the branch in onNoDoubleClick and does not change after construction.
     */
    public final int type;
    public final EwmPop pop;

    public EwmClickListener(EwmPop pop, int type){
        this.type = type;
        this.pop = pop;
    }




    /**
     *  点击事件的实现
     */
    @Override
    public final void onNoDoubleClick(android.view.View v)
    {
        final EwmPop pop = this.pop;
        switch (type)
        {
            case 0:
                {
                    pop.qrTipView.setVisibility(View.VISIBLE);
        pop.qrTipView.post(new DeferredUiTask(this, 0xF));
                    return;
                }
            case 1:
                {
                    Activity context = pop.getContext();
                    String qrContent = pop.qrContent;
                    String orderNum = pop.orderNumber;
                    // The price line is a fixed label followed by the popup's price text passed
                    // through CommonUtils.trimTrailingZeros.
                    String price = "付款金额: " + CommonUtils.trimTrailingZeros(pop.priceText);
                    Bitmap b = null;
                    // A failed logo decode is only logged; b stays null and the share still runs
                    // without a logo.
                    try
                    {
                        Resources resources = MyApp.instance.getResources();
                        b = BitmapFactory.decodeResource(resources, R.drawable.icon_logo, null);
                    } catch (Exception e)
                    {
                        LogUtils.e(e);
                    }
                    ShareHelper.shareWebpageToWeChat(context, qrContent, orderNum, price, b);
                    // The popup is hidden as soon as the share call returns.
                    pop.hide();
                    return;
                }

            default:
                {
                    pop.hide();
                }
        }

    }

}
