/*
 * Click handler for the VipGmaiPop buttons, chosen by mode. Mode 0 opens the member-services web
 * page in CommonWebActivity and leaves the pop-up showing. Mode 1 shows a toast saying payment is
 * not configured, then hides the pop-up. Any other mode only hides it.
 */
package vip.popclick;

import android.view.View;

import com.fendenix.yaohs.main.page_min.vip.pop.VipGmaiPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.fendenix.yaohs.web.CommonWebActivity;

import toast.ToastUtils;

public final class VipGmaiClickListener extends NoDoubleClickListener {

    public final int mode;
    public final VipGmaiPop pop;

    public VipGmaiClickListener(VipGmaiPop pop, int mode) {
        this.mode = mode;
        this.pop = pop;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (mode) {
            case 0:
                CommonWebActivity.start(pop.getContext(), "https://portal.example/#/MemberServices");
                break;
            case 1:
                ToastUtils.show("暂未配置支付");
                pop.hide();
                break;
            default:
                pop.hide();
                break;
        }
    }
}
