/*
 * Click handler for one VipButtom created by VipConfigCallback. A click calls
 * ActionRouter.jumpByTargetType with target type 5 and the button's url, using the context of the
 * owner's view.
 */
package app.minn.click;

import android.view.View;

import app.codec.ActionRouter;

import com.fendenix.yaohs.bean.vip_bean.VipButtom;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class VipButtonClick extends NoDoubleClickListener {
    public final int mode;
    public final VipConfigCallback owner;
    public final VipButtom buttom;
    public VipButtonClick(VipConfigCallback owner, VipButtom buttom, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.buttom = buttom;
    }
    @Override
    public final void onNoDoubleClick(View v) {
        // The mode is the slot index VipConfigCallback passed in (0 left, 1 center, 2 right). All
        // three branches make the same call.
        switch (mode) {
            case 0: {
                ActionRouter.jumpByTargetType(owner.view.getContext(), 5, buttom.url);
                break;
            }
            case 1: {
                ActionRouter.jumpByTargetType(owner.view.getContext(), 5, buttom.url);
                break;
            }
            default: {
                ActionRouter.jumpByTargetType(owner.view.getContext(), 5, buttom.url);
                break;
            }
        }
    }
}
