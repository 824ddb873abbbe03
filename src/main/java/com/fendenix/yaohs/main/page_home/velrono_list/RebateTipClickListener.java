/*
 * Handles a tap on the rules button: it requests the cart tip with argument 1 and passes the reply
 * to RebateRuleCallback, which shows it as a dialog.
 */
package com.fendenix.yaohs.main.page_home.velrono_list;

import android.view.View;

import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class RebateTipClickListener extends NoDoubleClickListener{
    public final VelronoCoudanListActivity activity;
    public RebateTipClickListener(VelronoCoudanListActivity a){
        activity = a;

    }


    @Override
    public final void onNoDoubleClick(View view) {
        PublicHttp.getInstance().getCartTip(1, new RebateRuleCallback(this));

    }
}
