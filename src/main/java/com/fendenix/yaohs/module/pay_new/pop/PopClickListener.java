/*
 * Routes taps for two popup classes by type. Type 0 casts the popup to CardPayCodePop and calls
 * sendPayRequest. Any other type casts it to HomePlacePop, jumps to its drawBean.app_url with
 * target type 5, and then hides it. A type paired with the wrong popup class throws
 * ClassCastException on click.
 */
package com.fendenix.yaohs.module.pay_new.pop;

import android.view.View;

import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

/**
 *  点击监听类的最终实现类
 */
public final class PopClickListener extends NoDoubleClickListener
{

    /**
     * 点击类型
     */
    public final int type;
    /**
     * Held as the base popup class; each branch casts it to the class that branch expects.
     */
    public final BaseXPopup popup;

    public PopClickListener(BaseXPopup popup, int type){
        this.type = type;
        this.popup = popup;
    }



    /**
     * 点击事件的最终实现方法
     */
    @Override
    public final void onNoDoubleClick(android.view.View v)
    {
        final BaseXPopup popup = this.popup;
        switch (type)
        {
            case 0:
                {
                    int i = CardPayCodePop.defaultIndex;
                    ((CardPayCodePop)popup).sendPayRequest();
                    return;
                }

            default:
                {
                    // Every type except 0 lands here, so this cast needs a HomePlacePop.
                    HomePlacePop pop = (HomePlacePop) popup;
                    app.codec.ActionRouter.jumpByTargetType(pop.getContext(), 5, pop.drawBean.app_url);
                    pop.hide();
                }

        }
    }


}
